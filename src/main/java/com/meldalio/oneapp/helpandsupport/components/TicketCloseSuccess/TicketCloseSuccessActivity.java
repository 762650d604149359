/*
 * A confirmation that a ticket was closed, with one button that finishes this activity and returns
 * to the screen that started it, such as the ticket details.
 */
package com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.R;

/**
 * Says that the ticket was closed; its button goes back.
 */
public class TicketCloseSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_ticket_closed);
        findViewById(R.id.help_ticket_closed_button).setOnClickListener(v -> finish());
    }
}
