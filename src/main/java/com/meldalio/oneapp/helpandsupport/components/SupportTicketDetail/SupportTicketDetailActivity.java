package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen of the details of a ticket. Not joined yet: it has no content and no presenter of its own.
 */
public class SupportTicketDetailActivity extends AppCompatActivity {
}
