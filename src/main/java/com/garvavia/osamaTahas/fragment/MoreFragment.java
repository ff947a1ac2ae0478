/*
 * Menu screen where each entry opens an activity or, for language, the language bottom sheet.
 * Medical record and weight chart open only when MyPermission.requestPermission returns -1 for
 * both codes 2 and 3. onCreateView inflates, mirrors the view for right-to-left layouts, then
 * binds the views before attaching click listeners.
 */
package com.garvavia.osamaTahas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.MyPermission;
import com.garvavia.osamaTahas.views.AboutAppActivity;
import com.garvavia.osamaTahas.views.ContactInfoActivity;
import com.garvavia.osamaTahas.views.LiveChatActivity;
import com.garvavia.osamaTahas.views.MedicalRecordActivity;
import com.garvavia.osamaTahas.views.MessageListAcivity;
import com.garvavia.osamaTahas.views.SendUsActivity;
import com.garvavia.osamaTahas.views.WeightChartActivity;

public class MoreFragment extends Fragment {

    private View rootView;

    /**
     * Clickable menu rows, found by id in bind; each gets one click listener in onClicks.
     */
    View viewContactInfo, viewSendUs, viewAboutApp, viewChangeLanguage, viewLiveChat, viewInbox, viewMedicalRecord, viewWeightChart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        // Turning the root 180 degrees around its vertical axis mirrors the whole screen in
        // right-to-left layouts.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rootView.setRotationY(180f);
        }


        // bind must come before onClicks, which sets listeners on the views bind looks up.
        bind();
        init();
        onClicks();

        return rootView;
    }


    private void bind() {

        viewContactInfo = rootView.findViewById(R.id.viewContactInfo);
        viewSendUs = rootView.findViewById(R.id.viewSendUs);
        viewAboutApp = rootView.findViewById(R.id.viewAboutApp);
        viewChangeLanguage = rootView.findViewById(R.id.viewChangeLanguage);
        viewLiveChat = rootView.findViewById(R.id.viewLiveChat);
        viewInbox = rootView.findViewById(R.id.viewInbox);
        viewMedicalRecord = rootView.findViewById(R.id.viewMedicalRecord);
        viewWeightChart = rootView.findViewById(R.id.viewWeightChart);
    }

    private void onClicks() {

        // -1 from requestPermission means the permission is already granted
        viewMedicalRecord.setOnClickListener(view -> {
            // Both codes are requested on every tap, even when the first is not granted. The
            // activity opens only when both return -1. If either returns any other value, the tap
            // does nothing more, and the user has to tap again after granting.
            int p2 = MyPermission.requestPermission(getActivity(), 2);
            int p3 = MyPermission.requestPermission(getActivity(), 3);
            // Logs both results joined by "//", for example "-1//-1" when both are granted.
            AppLogger.log("Permission", p2 + "//" + p3);
            if (p2 == -1 && p3 == -1) {
                startActivity(new Intent(getContext(), MedicalRecordActivity.class));

            }

        });


        // Same two-code gate as the medical record entry.
        viewWeightChart.setOnClickListener(view -> {
            int p2 = MyPermission.requestPermission(getActivity(), 2);
            int p3 = MyPermission.requestPermission(getActivity(), 3);
            AppLogger.log("Permission", p2 + "//" + p3);
            if (p2 == -1 && p3 == -1) {
                startActivity(new Intent(getContext(), WeightChartActivity.class));
            }

        });


        viewInbox.setOnClickListener(view -> {

            startActivity(new Intent(getContext(), MessageListAcivity.class));

        });

        viewContactInfo.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ContactInfoActivity.class));

        });

        viewLiveChat.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), LiveChatActivity.class));

        });

        viewSendUs.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SendUsActivity.class));

        });

        viewAboutApp.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), AboutAppActivity.class));

        });

        viewChangeLanguage.setOnClickListener(view -> {

            // A new sheet is built on every tap and shown in this fragment's fragment manager.
            // getTag() of a fragment not yet added returns null, so the sheet is shown without a
            // tag.
            BottomLanguageFragment bottomLanguageFragment = new BottomLanguageFragment();
            bottomLanguageFragment.show(getFragmentManager(), bottomLanguageFragment.getTag());


        });

    }


    private void init() {

    }

}
