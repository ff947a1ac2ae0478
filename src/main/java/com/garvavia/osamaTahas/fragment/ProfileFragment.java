/*
 * Profile screen that shows the stored patient's full name and phone, and offers log out plus
 * links to the change-email and change-password screens. All data comes from PrefManger; nothing
 * is fetched here.
 */
package com.garvavia.osamaTahas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.PatientDetailsModel;
import com.garvavia.osamaTahas.views.ChangeEmailActivity;
import com.garvavia.osamaTahas.views.ChangePasswordActivity;

import java.text.MessageFormat;

public class ProfileFragment extends Fragment {

    private View rootView;


    PrefManger prefManger;

    TextView tvPatientName, tvPatientPhone, tvLogOut;
    View viewChangeEmail, viewChangePassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Mirrors the whole view around its vertical axis in right-to-left layouts.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rootView.setRotationY(180f);
        }

        // bind must run first, because init and onClicks use prefManger and the views it finds.
        bind();
        init();
        onClicks();


        return rootView;
    }


    private void bind() {
        prefManger = new PrefManger(getContext());

        viewChangeEmail = rootView.findViewById(R.id.viewChangeEmail);
        viewChangePassword = rootView.findViewById(R.id.viewChangePassword);
        tvLogOut = rootView.findViewById(R.id.tvLogOut);
        tvPatientName = rootView.findViewById(R.id.tvPatientName);
        tvPatientPhone = rootView.findViewById(R.id.tvPatientPhone);

    }


    private void init() {

        final PatientDetailsModel userModel = prefManger.getUserModel();
        // The three name parts are joined by single spaces, so "A", "B", "C" gives "A B C";
        // MessageFormat writes a null part as the text null.
        tvPatientName.setText(MessageFormat.format("{0} {1} {2}", userModel.getPatientName(), userModel.getMiddleName(), userModel.getLastName()));
        tvPatientPhone.setText(userModel.getPatientPhone());

    }


    //onClicks
    private void onClicks() {


        tvLogOut.setOnClickListener(view -> {
            // unAuthorize gets the current activity; after it, the stored username and password
            // are set to empty strings.
            prefManger.unAuthorize(getActivity());
            prefManger.setLoggedPW("");
            prefManger.setLoggedUN("");

        });


        // Email and password changes happen in their own activities; this screen only starts them.
        viewChangeEmail.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ChangeEmailActivity.class));

        });

        viewChangePassword.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ChangePasswordActivity.class));
        });

    }


}
