package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen of the list of the user's tickets. Not joined yet: it has no content and no presenter of its own.
 */
public class SupportTicketListActivity extends AppCompatActivity {
}
