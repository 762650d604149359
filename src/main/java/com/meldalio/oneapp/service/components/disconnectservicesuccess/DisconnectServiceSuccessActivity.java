/*
 * Shows the result of a disconnect as one message: the server's description from the launching
 * Intent, then the names of the disconnected services one per line; Done finishes the activity.
 */
package com.meldalio.oneapp.service.components.disconnectservicesuccess;

import android.text.TextUtils;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;

/**
 * The services that were disconnected from the profile ({@link #EXTRA_SERVICES}) under the
 * server's message ({@link #EXTRA_DESCRIPTION}); Done closes it.
 */
public class DisconnectServiceSuccessActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_SERVICES = "services";
    public static final String EXTRA_DESCRIPTION = "description";

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).visit(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.addon_success);
        // Without a description the message is only the list of names; with one, the description
        // comes first on its own line.
        CharSequence description = getIntent().getCharSequenceExtra(EXTRA_DESCRIPTION);
        // The names are joined with line breaks, so a list of two names gives two lines.
        String services = TextUtils.join("\n", getIntent().getStringArrayListExtra(EXTRA_SERVICES));
        ((TextView) findViewById(R.id.addon_success_message))
                .setText(description == null ? services : TextUtils.concat(description, "\n", services));
        findViewById(R.id.addon_success_done).setOnClickListener(view -> finish());
    }
}
