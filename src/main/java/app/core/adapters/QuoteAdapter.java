/*
 * Shows each quote string as a row of the template list. When a row is tapped, it writes that
 * quote into AddtextActivity's static preview and saved text and swaps the list for the preview.
 * Rows are TextViews built in code, so no layout file is inflated. The tap handler reads and
 * writes AddtextActivity's static fields, so those must already be set when a row is tapped.
 */
package app.core.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.Activities.AddtextActivity;

import java.util.ArrayList;

/**
 * The template list: one row a quote; tapping one makes it the text and shows the preview.
 */
public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.Holder> {

    private final Context context;
    private final ArrayList<String> quotes;

    public QuoteAdapter(Context context, ArrayList<String> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Width MATCH_PARENT makes the tappable area span the whole row width rather than only the
        // text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // setPadding takes pixels, while setTextSize with a float takes sp.
        view.setPadding(24, 24, 24, 24);
        view.setTextSize(18f);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the anonymous listener captures this row's quote; a recycled holder gets a new
        // listener on each bind.
        final String quote = quotes.get(position);
        holder.text.setText(quote);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddtextActivity.previewText.setText(quote);
                AddtextActivity.savedText = quote;
                AddtextActivity.previewText.setVisibility(View.VISIBLE);
                AddtextActivity.templateList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
