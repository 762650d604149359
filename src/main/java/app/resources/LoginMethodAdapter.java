package app.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the login method selector: one row per method, a tap on it chooses the method. The
 * texts are read through the builder's language service, so they follow the app's translations.
 */
public class LoginMethodAdapter extends RecyclerView.Adapter<LoginMethodAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final AuthBuilder authBuilder;
    /**
     * The methods shown; a screen replaces the list and then notifies the adapter.
     */
    public List<LoginMethodItem> items = new ArrayList<>();

    public LoginMethodAdapter(LayoutInflater inflater, AuthBuilder authBuilder) {
        this.inflater = inflater;
        this.authBuilder = authBuilder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.login_method_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LoginMethodItem item = items.get(position);
        holder.title.setText(authBuilder.languageService.getString(item.titleRes));
        holder.itemView.setOnClickListener(view -> item.select());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.login_method_title);
        }
    }
}
