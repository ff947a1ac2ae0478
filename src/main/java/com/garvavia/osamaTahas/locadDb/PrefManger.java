/*
 * Keeps the app's login flags, language choice, tokens, a numeric user id, a chat name and a JSON
 * copy of the patient profile in one private SharedPreferences file. Each setter writes through
 * the shared editor and commits at once, and each getter reads with a fixed default for keys never
 * written. unAuthorize resets the session values and opens LoginActivity. getPatientFullName works
 * only after saveUserModel has stored a profile.
 */
package com.garvavia.osamaTahas.locadDb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.models.models.PatientDetailsModel;
import com.garvavia.osamaTahas.views.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PrefManger {
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read or write the file.
     */
    int  privateMode = 0;
    /**
     * One editor is made per instance and reused by every setter; since each put is followed by
     * commit, no change is left waiting for a later call.
     */
    SharedPreferences.Editor editor;
    Context context;
    SharedPreferences pref;
    /**
     * Every value is stored under one of these key strings. Changing a key string leaves data
     * saved under the old one unreachable, and two constants sharing a string would overwrite each
     * other.
     */
    private static final  String PREF_NAME            ="OsamaFahmyLocalDb";
    private static final  String HasSelectLanguage    ="z1";
    private static final  String HasLogged            ="z2";
    private static final  String SettingLanguage      ="b2";
    private static final  String UserApiToken         ="a11";
    private static final  String FireBaseToken         ="a351";
    private static final  String OdooUserId        ="a4513";
    private static final  String LoggedUN        ="xx1";
    private static final  String LoggedPW        ="xx2";
    private static final  String UserData        ="a151";
    private static final  String ChatName        ="a451";




    /**
     * getSharedPreferences hands back the same object for the same name within a process, so
     * separate PrefManger instances see each other's commits.
     */
    public PrefManger(Context context) {
        this.context=context;
        pref=context.getSharedPreferences(PREF_NAME,  privateMode);
        editor=pref.edit();
    }
    public String getLoggedUN() {
        return pref.getString(LoggedUN,"");
    }
    public void setLoggedUN(String value) {
        editor.putString(LoggedUN,value);
        // commit runs synchronously on the calling thread, so the value is on disk before the
        // setter returns.
        editor.commit();
    }

    public String getLoggedPW() {
        return pref.getString(LoggedPW,"");
    }
    public void setLoggedPW(String value) {
        editor.putString(LoggedPW,value);
        editor.commit();
    }
    public String getSettingLanguage() {
        return pref.getString(SettingLanguage,"en");
    }
    public void setSettingLanguage(String value) {
        editor.putString(SettingLanguage,value);
        editor.commit();
    }

    public boolean getHasSelectLanguage() {
        return pref.getBoolean(HasSelectLanguage,false);
    }
    public void setHasSelectLanguage(boolean value) {
        editor.putBoolean(HasSelectLanguage,value);
        editor.commit();
    }

    public boolean getHasLogged() {
        return pref.getBoolean(HasLogged,false);
    }
    public void setHasLogged(boolean value) {
        editor.putBoolean(HasLogged,value);
        editor.commit();
    }

    public String getUserApiToken() {
        return pref.getString(UserApiToken,"");
    }
    public void setUserApiToken(String value) {
        editor.putString(UserApiToken,value);
        editor.commit();
    }

    public int getOdooUserId() {
        // -1 stands for no user, and unAuthorize writes -1 back, so callers can treat -1 as logged
        // out.
        return pref.getInt(OdooUserId,-1);
    }
    public void setOdooUserId(int value) {
        editor.putInt(OdooUserId,value);
        editor.commit();
    }
    public String getFireBaseToken() {
        // Unlike the other string getters, the default here is a non-empty string, so an emptiness
        // check cannot tell whether a token was ever saved.
        return pref.getString(FireBaseToken,"sdf");
    }
    public void setFireBaseToken(String value) {
        editor.putString(FireBaseToken,value);
        editor.commit();
    }


    /**
     * Resets the logged flag, API token and user id, each with its own commit. Saved username,
     * password, profile JSON and chat name are kept.
     */
    public void unAuthorize(Activity activity) {
        setHasLogged(false);
        setUserApiToken("");
        setOdooUserId(-1);
        // finish only schedules the activity to close after this method returns, so starting
        // LoginActivity and showing the toast from it still work.
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        Toast.makeText(activity, R.string.relogin, Toast.LENGTH_SHORT).show();
    }

    public String getChatName() {
        return pref.getString(ChatName,"--");
    }
    public void setChatName(String value) {
        editor.putString(ChatName,value);
        editor.commit();
    }

    /**
     * Gson stores the whole model as one JSON string under a single key. A null model is stored as
     * the text null, which getUserModel reads back as null.
     */
    public void saveUserModel(PatientDetailsModel activeUser) {
        Gson gson = new Gson();
        String json = gson.toJson(activeUser);//save your object
        editor.putString(UserData, json);
        editor.commit();//This line is IMPORTANT!!!
    }

    public PatientDetailsModel getUserModel() {
        // With nothing saved, Gson parses the empty default to null, so callers must check the
        // returned model.
        String  savedString = pref.getString(UserData, "");
        Gson gson = new Gson();
        // The TypeToken names a plain, non-generic class, so the result is the same as passing
        // PatientDetailsModel.class.
        PatientDetailsModel userModel = gson.fromJson(savedString, new TypeToken<PatientDetailsModel>(){}.getType());
        return userModel;
    }


    /**
     * Needs a saved profile: with none, getUserModel returns null and the first getter call throws
     * NullPointerException. Null name parts print as the word null, e.g. "Ann", null, "Lee" gives
     * "Ann null Lee".
     */
    public String getPatientFullName() {
        PatientDetailsModel userModel = getUserModel();
        return userModel.getPatientName()+" "+userModel.getMiddleName()+" "+userModel.getLastName();
    }
}
