/*
 * Shows the send-to-us screen: it sets the layout and a toolbar titled with the send_to_us string,
 * and adds no other behaviour.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.Common;

public class SendUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_us);
        Common.setToolBar(this, R.string.send_to_us);
    }
}
