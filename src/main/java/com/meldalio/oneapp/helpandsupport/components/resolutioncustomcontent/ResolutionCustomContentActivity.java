/*
 * Shows one Data item passed in the Param.Data extra: its title, and its content rendered from
 * HTML in compact mode.
 */
package com.meldalio.oneapp.helpandsupport.components.resolutioncustomcontent;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.helpandsupport.data.entity.Data;

import app.R;

/**
 * Shows the content of a custom-content resolution (the Param.Data extra): its title and text.
 */
public class ResolutionCustomContentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_custom_content);
        Data data = (Data) getIntent().getSerializableExtra("Param.Data");
        // Without the extra, the layout's own texts stay. A null content shows as empty text
        // instead of being parsed.
        if (data != null) {
            ((TextView) findViewById(R.id.help_content_title)).setText(data.getTitle());
            ((TextView) findViewById(R.id.help_content_text)).setText(
                    data.getContent() == null ? "" : Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_COMPACT));
        }
    }
}
