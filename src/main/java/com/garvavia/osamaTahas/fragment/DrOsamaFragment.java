/*
 * Shows profile information read from one Firestore document. bind sets up Firebase and the views,
 * and init shows loading and fetches the document. A successful read hands the mapped model to
 * setUpView, which fills the texts and a two-column service grid in the stored language, then
 * switches to the content view. A failed read shows error and a cancelled one shows offline. The
 * social icons open links taken from the loaded model.
 */
package com.garvavia.osamaTahas.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.ClinicServiceAdapter;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.SocialCommunication;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.DrInfoModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

public class DrOsamaFragment extends Fragment {

    PrefManger prefManger;
    FirebaseFirestore db;


    TextView tvBasicInfo;
    TextView tvDoctorInformation;
    ImageView ivFaceBook, ivTwitter, ivYouTube;


    RecyclerView rvClinicService;
    ClinicServiceAdapter clinicServiceAdapter;

    private View rootView;


    /**
     * Set only in setUpView; the icon click handlers read their links from it.
     */
    private DrInfoModel drmodel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_drosama, container, false);
        // Mirrors the inflated view around its vertical axis when the layout direction is
        // right-to-left.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rootView.setRotationY(180f);
        }

        // bind creates prefManger and db, which init and setUpView use, so it must run first.
        bind();
        init();
        onClicks();

        return rootView;
    }


    private void bind() {
        prefManger = new PrefManger(getContext());

        //firebase
        FirebaseApp.initializeApp(getContext());
        // getInstance needs the default Firebase app, which the initializeApp call just above sets
        // up.
        db = FirebaseFirestore.getInstance();

        tvBasicInfo = rootView.findViewById(R.id.tvBasicInfo);
        tvDoctorInformation = rootView.findViewById(R.id.tvDoctorInformation);
        ivFaceBook = rootView.findViewById(R.id.ivFaceBook);
        ivTwitter = rootView.findViewById(R.id.ivTwitter);
        ivYouTube = rootView.findViewById(R.id.ivYouTube);
        rvClinicService = rootView.findViewById(R.id.rvClinicService);
    }


    private void init() {

        Common.controlViewsFrament(rootView, Status.Views.loading);


        // The read is asynchronous. Task listeners added without an executor run on the main
        // thread, so they can touch the views directly.
        db.collection("DrOsama").document("BasicInformation").get().addOnSuccessListener(documentSnapshot -> {
            // toObject returns null when the document does not exist; that shows the error state.
            DrInfoModel info = documentSnapshot.toObject(DrInfoModel.class);


            if (info == null) {
                Common.controlViewsFrament(rootView, Status.Views.error);
            } else {
                setUpView(info);
            }

        }).addOnFailureListener(e -> {
            Common.controlViewsFrament(rootView, Status.Views.error);
        }).addOnCanceledListener(() -> {
            Common.controlViewsFrament(rootView, Status.Views.offline);
        });


    }

    private void setUpView(DrInfoModel drmodel) {

        this.drmodel = drmodel;

        // Only a stored "en", in any letter case, picks the English fields; any other value, "ar"
        // included, picks the Ar ones.
        if (prefManger.getSettingLanguage().equalsIgnoreCase("en")) {
            tvBasicInfo.setText(drmodel.getBasicInformation());
            tvDoctorInformation.setText(drmodel.getAboutDoctor());

            clinicServiceAdapter = new ClinicServiceAdapter(getContext(), drmodel.getClinicService());
            // Two spans, so services are laid out two per row.
            rvClinicService.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvClinicService.setAdapter(clinicServiceAdapter);
        } else {
            tvBasicInfo.setText(drmodel.getBasicInformationAr());
            tvDoctorInformation.setText(drmodel.getAboutDoctorAr());

            clinicServiceAdapter = new ClinicServiceAdapter(getContext(), drmodel.getClinicServiceAr());
            rvClinicService.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvClinicService.setAdapter(clinicServiceAdapter);
        }


        // The content view replaces loading only after the texts and the adapter are set.
        Common.controlViewsFrament(rootView, Status.Views.view);


    }

    private void onClicks() {

        ivFaceBook.setOnClickListener(view -> {
            startActivity(SocialCommunication.getOpenFacebookIntent(getContext(), drmodel.getFbUrl()));
        });

        ivTwitter.setOnClickListener(view -> {
            startActivity(SocialCommunication.getOpenInstgramIntent(getContext(), drmodel.getTwitterUrl()));
        });
        ivYouTube.setOnClickListener(view -> {
            // Unlike the other two icons, this one passes the context to SocialCommunication and
            // starts nothing here.
            SocialCommunication.watchYoutubeVideo(getContext(), drmodel.getYoutubeUrl());
        });

    }

}
