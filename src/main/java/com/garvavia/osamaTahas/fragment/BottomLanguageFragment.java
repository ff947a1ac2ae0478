/*
 * Bottom sheet for switching the app language between Arabic and English. bind reads the stored
 * language, checks the matching radio button and notes it in choosen. Tapping the other button
 * stores the new code and restarts the app at SplashActivity.
 */
package com.garvavia.osamaTahas.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.views.SplashActivity;

public class BottomLanguageFragment extends BottomSheetDialogFragment {

    private View rootView;
    PrefManger prefManger;
    RadioButton rbEnglish, rbArabic;
    OnSortListener mListener;
    /**
     * -1 until bind runs, then 1 for Arabic or 2 for English, marking the language active when the
     * sheet opened.
     */
    private int choosen = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bottom_language, container, false);

        // bind checks a button before onClicks attaches the listeners, so that initial check does
        // not trigger a restart.
        bind();
        onClicks();


        return rootView;
    }


    private void bind() {
        prefManger = new PrefManger(getContext());
        rbEnglish = rootView.findViewById(R.id.rbEnglish);
        rbArabic = rootView.findViewById(R.id.rbArabic);

        // Any stored value other than "ar", in any letter case, is treated as English.
        if (prefManger.getSettingLanguage().equalsIgnoreCase("ar")) {
            rbArabic.setChecked(true);
            choosen = 1;
        } else {
            rbEnglish.setChecked(true);
            choosen = 2;
        }
    }


    private void onClicks() {


        rbArabic.setOnCheckedChangeListener((compoundButton, b) -> {

            // The choosen test ignores checked changes on the button of the language that was
            // active when the sheet opened.
            if (choosen != 1) {
                prefManger.setSettingLanguage("ar");

                Common.restart(getActivity(), SplashActivity.class);
            }
        });

        rbEnglish.setOnCheckedChangeListener((compoundButton, b) -> {

            if (choosen != 2) {
                prefManger.setSettingLanguage("en");

                Common.restart(getActivity(), SplashActivity.class);
            }
        });

    }

    public interface OnSortListener {
        public void onChoose(int choose);
    }

}
