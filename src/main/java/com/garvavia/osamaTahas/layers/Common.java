/*
 * Static helpers shared by screens, with no state of their own. Some adjust the window or toolbar:
 * a transparent status bar, a toolbar whose up arrow acts as back, a locale switch, and an
 * activity restart. getDialog builds a blocking progress dialog. The two controlViews methods keep
 * exactly one of five state views visible, namely content, empty, offline, error and loading. They
 * differ only in where they look the views up: the activity, or a fragment's root view.
 */
package com.garvavia.osamaTahas.layers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garvavia.osamaTahas.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Locale;

public class Common {
    /**
     * Below Android 5.0 neither block runs and the window is left unchanged.
     */
    public static void hidebars(AppCompatActivity context) {
        // Check if we're running on Android 5.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        // Let the layout extend behind the status bar
        {
            // LAYOUT_FULLSCREEN lets content draw under the status bar while the bar stays shown;
            // LAYOUT_STABLE keeps the reported insets the same whether the bars are shown or
            // hidden.
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        // Change status bar color
        {
            Window window = context.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * With CLEAR_TOP, if nextActivity already has an instance in the task, the activities above it
     * are removed; the calling activity is finished either way.
     */
    public static void restart(Activity activity, Class<?> nextActivity) {
        Intent
                intent = new Intent(activity, nextActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * Needs a Toolbar with id toolbar in the activity layout. A title of 0 keeps the default
     * title, since 0 is never a valid resource id.
     */
    public static void setToolBar(final AppCompatActivity activity, int title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (title != 0)
            activity.getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // close this activity and return to previous activity (if there is any)
                activity.onBackPressed();
            }
        });
    }

    /**
     * Sets the process default locale and the activity's resource configuration, with layout
     * direction following the locale. Views already inflated keep their old text until the
     * activity is recreated, for example through restart.
     */
    public static void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);

        config.locale = locale;
        activity.getResources().updateConfiguration(config,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Only builds the dialog; the caller must show and dismiss it. Because it is not cancellable,
     * back presses do not close it, and it dims the screen behind by half.
     */
    public static KProgressHUD getDialog(Activity activity) {
        KProgressHUD dialog = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(activity.getText(R.string.please_wait).toString())
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        return dialog;
    }

    /**
     * State codes are Status.Views: view, empty, offline (no internet), error and loading. Any
     * other value, including None, leaves all five hidden. All five view ids must exist in the
     * activity.
     */
    public static void controlViews(Activity context, int position) {
        View viewContainer = context.findViewById(R.id.viewContainer);
        View viewEmpty = context.findViewById(R.id.viewEmpty);
        View viewNoInternet = context.findViewById(R.id.viewNoInternet);
        View viewError = context.findViewById(R.id.viewError);
        View viewLoading = context.findViewById(R.id.viewLoading);

        // All five are hidden before one is shown, so a switch such as loading to error never
        // leaves the spinner visible beside the error view.
        viewContainer.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        switch (position) {
            case Status.Views.view:
                viewContainer.setVisibility(View.VISIBLE);
                break;
            case Status.Views.empty:
                viewEmpty.setVisibility(View.VISIBLE);
                break;
            case Status.Views.offline:
                viewNoInternet.setVisibility(View.VISIBLE);
                break;
            case Status.Views.error:
                viewError.setVisibility(View.VISIBLE);
                break;
            case Status.Views.loading:
                viewLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same rules as controlViews, but the lookup is inside rootView, so a fragment can switch its
     * own states; ServiceFragment goes from loading to view, offline or error. All five ids must
     * exist under rootView.
     */
    public static void controlViewsFrament(View rootView, int position) {
        View viewContainer = rootView.findViewById(R.id.viewContainer);
        View viewEmpty = rootView.findViewById(R.id.viewEmpty);
        View viewNoInternet = rootView.findViewById(R.id.viewNoInternet);
        View viewError = rootView.findViewById(R.id.viewError);
        View viewLoading = rootView.findViewById(R.id.viewLoading);

        viewContainer.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        switch (position) {
            case Status.Views.view:
                viewContainer.setVisibility(View.VISIBLE);
                break;
            case Status.Views.empty:
                viewEmpty.setVisibility(View.VISIBLE);
                break;
            case Status.Views.offline:
                viewNoInternet.setVisibility(View.VISIBLE);
                break;
            case Status.Views.error:
                viewError.setVisibility(View.VISIBLE);
                break;
            case Status.Views.loading:
                viewLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

}
