/*
 * Shows the patient's appointments in a list. onCreateView inflates and binds the views, and init
 * wires an adapter to the list field, shows the loading state and enqueues the request with the
 * fragment itself as the callback. The server handler then calls back one of the six methods
 * below. success fills the list or shows the empty state. The others switch the root view to
 * error, or to offline for network failures.
 */
package com.garvavia.osamaTahas.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.AppointmentAdapter;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.models.models.AppointmentModel;
import com.garvavia.osamaTahas.models.models.AppointmentResponseModel;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AppointmentFragment extends Fragment implements ServerHandler.MyCallback<AppointmentResponseModel> {

    RecyclerView rvAppointment;
    private View rootView;
    AppointmentAdapter appointmentAdapter;
    /**
     * Rows land here only in success, which appends to this list and then tells the adapter built
     * over it in init to redraw.
     */
    private List<AppointmentModel> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_appointments, container, false);
        // In right-to-left layouts the whole inflated view is mirrored by turning it 180 degrees
        // around its vertical axis.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rootView.setRotationY(180f);
        }

        // bind must run before init, which uses rvAppointment.
        bind();
        init();


        return rootView;
    }

    private void bind() {
        rvAppointment = rootView.findViewById(R.id.rvAppointment);

    }


    private void init() {
        appointmentAdapter = new AppointmentAdapter(getContext(), list);
        rvAppointment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAppointment.setAdapter(appointmentAdapter);
        // The loading state is shown before the request goes out, so it stays until one of the
        // callbacks replaces it.
        Common.controlViewsFrament(rootView, Status.Views.loading);

        // enqueue returns at once; the result arrives later through the ServerHandler.MyCallback
        // methods implemented below.
        Repository.getPatientAppointments().enqueue(this);
    }

    @Override
    public void success(Response<AppointmentResponseModel> response) {
        // View updates are posted to the UI thread. getActivity() returns null once the fragment
        // is detached, and then the reply is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {

            // An empty details list (size 0) shows the empty state and leaves the adapter
            // untouched. Otherwise, say 3 rows arrive: they are appended and the state switches to
            // view.
            if (response.body().getPatientAppointmentDetails().size() != 0) {
                list.addAll(response.body().getPatientAppointmentDetails());
                appointmentAdapter.notifyDataSetChanged();
                Common.controlViewsFrament(rootView, Status.Views.view);
            } else {
                Common.controlViewsFrament(rootView, Status.Views.empty);
            }

        });
    }

    @Override
    public void unauthenticated(Response<?> response) {
        // Unauthenticated responses get the same error state as client, server and unexpected
        // failures. Only network errors show offline.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView, Status.Views.error));

    }

    @Override
    public void clientError(Response<?> response) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView, Status.Views.error));
    }

    @Override
    public void serverError(Response<?> response) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView, Status.Views.error));

    }

    @Override
    public void networkError(IOException error) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView, Status.Views.offline));
    }

    @Override
    public void unexpectedError(Throwable t) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Common.controlViewsFrament(rootView, Status.Views.error));
    }
}
