/*
 * Stores the application Context and one PrefManger in static fields during onCreate; both getters
 * return null until the Application's onCreate has run.
 */
package com.garvavia.osamaTahas;

import android.app.Application;
import android.content.Context;

import com.garvavia.osamaTahas.locadDb.PrefManger;

public class App extends Application {
    private static Context mContext;
    private static PrefManger prefManger;


    @Override
    public void onCreate() {
        super.onCreate();
        mContext=this;
        prefManger=new PrefManger(mContext);

    }

    public static Context getContext(){
        return mContext;
    }

    public static PrefManger getPrefManger() {
        return prefManger;
    }
}
