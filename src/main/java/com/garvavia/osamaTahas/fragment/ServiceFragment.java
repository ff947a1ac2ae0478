/*
 * Shows hospital departments in a two-column grid and opens booking or notification screens from
 * it. When the view is created, bind finds the views and makes the list, init attaches an adapter
 * that shares that list, shows the loading state and enqueues the master-data request with the
 * fragment as its callback, and onClicks wires the notifications button. Each reply callback first
 * checks that the fragment still has an activity, then works on the UI thread. On success the list
 * is filled and the content state is shown; on failure the offline or error state is shown.
 */
package com.garvavia.osamaTahas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.ServicesHomeAdapter;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.HospitalDepartmentModel;
import com.garvavia.osamaTahas.models.models.MasterDataModel;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.garvavia.osamaTahas.views.BookAppointmentActivity;
import com.garvavia.osamaTahas.views.NotificationActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * OnItemClicked receives grid taps, because init hands this fragment to the adapter; MyCallback
 * receives the master-data reply.
 */
public class ServiceFragment extends Fragment implements OnItemClicked, ServerHandler.MyCallback<MasterDataModel> {
    RecyclerView rvServices;
    View viewNotifications;
    private View rootView;
    /**
     * The adapter holds this same list instance, so success must append into it; assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<HospitalDepartmentModel> list;
    ServicesHomeAdapter servicesHomeAdapter;
    /**
     * Stays null until success runs; onClick serializes whatever it holds at tap time.
     */
    private MasterDataModel masterDataModel;
    PrefManger prefManger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_service, container, false);
        // Under a right-to-left locale the whole root is mirrored by a 180 degree turn around the
        // vertical axis.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            rootView.setRotationY(180);
        // The order matters: init uses rvServices and list set by bind, and onClicks uses
        // viewNotifications.
        bind();
        init();
        onClicks();
        return rootView;
    }

    private void bind() {
        prefManger = new PrefManger(getContext());
        list = new ArrayList<>();
        rvServices = rootView.findViewById(R.id.rvServices);
        viewNotifications = rootView.findViewById(R.id.viewNotifications);

    }


    private void init() {
        rvServices.setLayoutManager(new GridLayoutManager(getContext(), 2));
        servicesHomeAdapter = new ServicesHomeAdapter(getContext(), list, this);
        rvServices.setAdapter(servicesHomeAdapter);
        // The loading state shows until one of the callbacks below switches it.
        Common.controlViewsFrament(rootView,Status.Views.loading);
        // The call is asynchronous, so onCreateView returns with the loading state shown and the
        // grid empty.
        Repository.getSchedulerMasterData().enqueue(this);

    }

    /**
     * Here we add onClick events for each view
     */
    private void onClicks() {
        viewNotifications.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), NotificationActivity.class));
        });
    }

    @Override
    public void onClick(int position) {

        // The tapped position is not read: the booking screen always gets the full master data as
        // JSON and selectedPosition 1.
        Intent intent = new Intent(getActivity(), BookAppointmentActivity.class);
        intent.putExtra("masterDataModel", new Gson().toJson(masterDataModel));
        intent.putExtra("selectedPosition", 1);
        startActivity(intent);
    }

    @Override
    public void success(Response<MasterDataModel> response) {
        // Callbacks switch to the UI thread because they touch views and the adapter; a reply
        // that comes after the fragment left its activity is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            masterDataModel = response.body();
            // addAll appends, so each further successful reply would add its departments after the
            // ones already shown.
            list.addAll(masterDataModel.getHospitalDepartments());
            servicesHomeAdapter.notifyDataSetChanged();
            Common.controlViewsFrament(rootView,Status.Views.view);
        });
    }

    @Override
    public void unauthenticated(Response<?> response) {
        if (getActivity() == null) return;
        // The state views are left untouched here, so the loading state stays until PrefManger's
        // unAuthorize acts on the activity.
        getActivity().runOnUiThread(() -> prefManger.unAuthorize(getActivity()));
    }

    @Override
    public void clientError(Response<?> response) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView,Status.Views.error));

    }

    @Override
    public void serverError(Response<?> response) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView,Status.Views.error));
    }

    @Override
    public void networkError(IOException e) {

        // Network failures show the no-internet (offline) view. Client, server and unexpected
        // errors share the error view.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView,Status.Views.offline));
    }

    @Override
    public void unexpectedError(Throwable t) {

        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView,Status.Views.error));
        // Logging runs at once on the callback's thread, not inside the UI block, and getMessage
        // may give null.
        AppLogger.log("unexpectedError", t.getMessage());
    }
}
