/*
 * Builds fixed lists of bookable time slots. Each static method creates a fresh list, fills it
 * with one model per half-hour slot across a hard-coded window, and returns it. The caller
 * supplies the center id and a date string. Every model gets that center id, the literal address
 * text "Address", and a timeslot made by appending a fixed UTC time of day to the date. No state
 * is shared between calls and no method calls another, so they can be called in any order; the
 * lists differ only in their windows and lengths, from five to nine entries.
 */
package com.garvavia.osamaTahas.layers;

import com.garvavia.osamaTahas.models.models.DoctorAvailableTimesWithCenterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields: every method is static and builds its result from its two arguments alone.
 */
public class DefaultValues {

    /**
     * Returns five slots from 19:00 to 21:00 UTC in 30-minute steps. For a date string D the first
     * timeslot is "DT19:00:00Z" and the last is "DT21:00:00Z", so the end time is included as its
     * own entry.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getOsamaMohandSat(String centerId ,String date) {
        // A new ArrayList on each call means a caller may add, remove or reorder entries without
        // affecting later calls or other callers.
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();
        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        // The date is joined with no separator and no check, so it must already be in
        // year-month-day form for the result to read as an ISO-8601 UTC instant (the trailing Z).
        // A null date becomes the text "null" through Java string concatenation.
        model.setTimeslot(date +"T19:00:00Z");
        model.setCenterId(centerId);
        // Every model in every method gets this same literal, so the address carries nothing
        // specific to a center; only centerId tells results for different centers apart.
        model.setCenterAdress("Address");
        // Entries are appended in rising time order, and that insertion order is the only ordering
        // the returned list has.
        doctorAvailableTimesWithCenterModels.add(model);

        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T19:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T20:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T20:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T21:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);

        // Always five entries, whatever date is passed; nothing here filters out slots that are
        // taken or already past.
        return doctorAvailableTimesWithCenterModels;
    }



    /**
     * Same shape as the first method, but the window moves to 13:00–15:00 UTC: five entries at
     * 13:00, 13:30, 14:00, 14:30 and 15:00.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getOsamaMohandTue(String centerId , String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();

        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        model.setTimeslot(date +"T13:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);

        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T13:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T14:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T14:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T15:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);


        // Returns the five afternoon slots, in time order.
        return doctorAvailableTimesWithCenterModels;
    }



    /**
     * Produces the same five evening slots as the first method, 19:00 through 21:00 UTC. The
     * blocks are separate copies, so changing the times here does not change that method's result.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getOsamaTagamo3MON(String centerId ,String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();

        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        model.setTimeslot(date +"T19:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);


        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T19:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T20:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T20:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T21:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);

        return doctorAvailableTimesWithCenterModels;
    }



    /**
     * Five slots from 13:00 through 15:00 UTC, the same window as the second method. For date D
     * the list reads DT13:00:00Z up to DT15:00:00Z.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getOsamaTagamo3Thur(String centerId ,String date ) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();

        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        model.setTimeslot(date +"T13:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);


        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T13:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T14:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T14:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T15:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);


        // Five entries, built independently of the second method's identical window.
        return doctorAvailableTimesWithCenterModels;
    }




    /**
     * Seven slots from 15:00 to 18:00 UTC. Three hours in 30-minute steps give six intervals, plus
     * an entry for the end time itself, so there are seven entries.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getNutrationMohandSat(String centerId , String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();
        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        model.setTimeslot(date +"T15:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);


        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T15:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T16:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T16:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T17:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);


        // model5 and model6 go beyond the five-entry pattern of the earlier methods by adding
        // 17:30 and 18:00.
        DoctorAvailableTimesWithCenterModel model5 = new DoctorAvailableTimesWithCenterModel();
        model5.setCenterId(centerId);
        model5.setCenterAdress("Address");
        model5.setTimeslot(date +"T17:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model5);


        DoctorAvailableTimesWithCenterModel model6 = new DoctorAvailableTimesWithCenterModel();
        model6.setCenterId(centerId);
        model6.setCenterAdress("Address");
        model6.setTimeslot(date +"T18:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model6);

        // Seven entries, ending at 18:00 UTC.
        return doctorAvailableTimesWithCenterModels;
    }





    /**
     * The same 15:00–18:00 UTC window as the previous method, in seven entries. It is a separate
     * copy, so an edit to one window leaves the other untouched.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getNutrationMohandWed(String centerId , String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();
        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        model.setTimeslot(date +"T15:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);


        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T15:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T16:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T16:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T17:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);


        DoctorAvailableTimesWithCenterModel model5 = new DoctorAvailableTimesWithCenterModel();
        model5.setCenterId(centerId);
        model5.setCenterAdress("Address");
        model5.setTimeslot(date +"T17:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model5);


        DoctorAvailableTimesWithCenterModel model6 = new DoctorAvailableTimesWithCenterModel();
        model6.setCenterId(centerId);
        model6.setCenterAdress("Address");
        model6.setTimeslot(date +"T18:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model6);

        // Seven entries; only the centerId and date passed in set this result apart from the
        // previous method's.
        return doctorAvailableTimesWithCenterModels;

    }




    /**
     * A third copy of the seven-slot 15:00–18:00 UTC window. Its blocks follow the same order, so
     * index i holds 15:00 plus i half-hours; for example, index 4 is 17:00.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getNutrationTagamoMon(String centerId ,String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();
        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        model.setTimeslot(date +"T15:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);


        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T15:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T16:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T16:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T17:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);


        DoctorAvailableTimesWithCenterModel model5 = new DoctorAvailableTimesWithCenterModel();
        model5.setCenterId(centerId);
        model5.setCenterAdress("Address");
        model5.setTimeslot(date +"T17:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model5);


        DoctorAvailableTimesWithCenterModel model6 = new DoctorAvailableTimesWithCenterModel();
        model6.setCenterId(centerId);
        model6.setCenterAdress("Address");
        model6.setTimeslot(date +"T18:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model6);

        // Seven entries, ending at 18:00 UTC.
        return doctorAvailableTimesWithCenterModels;

    }






    /**
     * The longest list: nine slots from 09:00 to 13:00 UTC. Four hours in 30-minute steps give
     * eight intervals, plus the end time, so there are nine entries.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getNutrationTagamoThur(String centerId ,String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();
        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        // Hours below ten keep their leading zero (T09:00:00Z). Every timeslot therefore has the
        // same length, and for one date the strings sort in the same order as the times.
        model.setTimeslot(date +"T09:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model);


        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T09:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T10:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T10:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T11:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);


        DoctorAvailableTimesWithCenterModel model5 = new DoctorAvailableTimesWithCenterModel();
        model5.setCenterId(centerId);
        model5.setCenterAdress("Address");
        model5.setTimeslot(date +"T11:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model5);


        DoctorAvailableTimesWithCenterModel model6 = new DoctorAvailableTimesWithCenterModel();
        model6.setCenterId(centerId);
        model6.setCenterAdress("Address");
        model6.setTimeslot(date +"T12:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model6);


        DoctorAvailableTimesWithCenterModel model7 = new DoctorAvailableTimesWithCenterModel();
        model7.setCenterId(centerId);
        model7.setCenterAdress("Address");
        model7.setTimeslot(date +"T12:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model7);

        // The ninth entry, 13:00, is also the first slot of the 13:00–15:00 windows above, but
        // those lists are built separately and share no objects with this one.
        DoctorAvailableTimesWithCenterModel model8 = new DoctorAvailableTimesWithCenterModel();
        model8.setCenterId(centerId);
        model8.setCenterAdress("Address");
        model8.setTimeslot(date +"T13:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model8);


        // Nine entries, from 09:00 to 13:00 UTC.
        return doctorAvailableTimesWithCenterModels;
    }







    /**
     * Seven slots from 12:00 to 15:00 UTC in 30-minute steps. For date D the list runs from
     * DT12:00:00Z to DT15:00:00Z.
     */
    public static List<DoctorAvailableTimesWithCenterModel> getOsamaAsoutSunday(String centerId ,String date) {
        List<DoctorAvailableTimesWithCenterModel> doctorAvailableTimesWithCenterModels = new ArrayList<>();
        DoctorAvailableTimesWithCenterModel model = new DoctorAvailableTimesWithCenterModel();
        model.setTimeslot(date +"T12:00:00Z");
        model.setCenterId(centerId);
        model.setCenterAdress("Address");
        doctorAvailableTimesWithCenterModels.add(model);

        DoctorAvailableTimesWithCenterModel model1 = new DoctorAvailableTimesWithCenterModel();
        model1.setCenterId(centerId);
        model1.setCenterAdress("Address");
        model1.setTimeslot(date +"T12:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model1);

        DoctorAvailableTimesWithCenterModel model2 = new DoctorAvailableTimesWithCenterModel();
        model2.setCenterId(centerId);
        model2.setCenterAdress("Address");
        model2.setTimeslot(date +"T13:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model2);

        DoctorAvailableTimesWithCenterModel model3 = new DoctorAvailableTimesWithCenterModel();
        model3.setCenterId(centerId);
        model3.setCenterAdress("Address");
        model3.setTimeslot(date +"T13:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model3);

        DoctorAvailableTimesWithCenterModel model4 = new DoctorAvailableTimesWithCenterModel();
        model4.setCenterId(centerId);
        model4.setCenterAdress("Address");
        model4.setTimeslot(date +"T14:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model4);

        DoctorAvailableTimesWithCenterModel model5 = new DoctorAvailableTimesWithCenterModel();
        model5.setCenterId(centerId);
        model5.setCenterAdress("Address");
        model5.setTimeslot(date +"T14:30:00Z");
        doctorAvailableTimesWithCenterModels.add(model5);


        // The 15:00 entry closes this window. To add a slot, copy a block and append it after this
        // one so the list stays in time order.
        DoctorAvailableTimesWithCenterModel model6 = new DoctorAvailableTimesWithCenterModel();
        model6.setCenterId(centerId);
        model6.setCenterAdress("Address");
        model6.setTimeslot(date +"T15:00:00Z");
        doctorAvailableTimesWithCenterModels.add(model6);

        // Seven entries, ending at 15:00 UTC.
        return doctorAvailableTimesWithCenterModels;
    }
}
