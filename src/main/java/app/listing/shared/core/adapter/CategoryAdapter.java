/*
 * Keeps the shown level in items and every level above it on the parents stack, so moving down and
 * back up is only a swap of lists followed by notifyDataSetChanged. A tap on a row calls open,
 * which either builds the child level from the category's JSON array and pushes the current one,
 * or treats the category as a leaf. navigateBack is the only way back up, and its false result at
 * the top lets the caller decide what Back does there. Levels stay consistent only while items is
 * replaced through these two methods.
 */
package app.listing.shared.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.shared.core.model.Category;

import ir.salamgisha.app.android.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists one level of the categories tree. Tapping a category with children shows them; tapping
 * one without children picks it, which in mode "new" ends the screen with its id and title.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Level on screen, read by getItemCount and onBindViewHolder; open and navigateBack replace
     * it.
     */
    public List<Category> items;
    private final Context context;
    /**
     * Compared with "new" only on a leaf tap, so a null mode throws NullPointerException at the
     * first leaf tapped.
     */
    private final String mode;
    /**
     * Most recent level on top; empty means the top level is shown. Example: opening Vehicles from
     * the top pushes the top list, one navigateBack restores it and the next returns false.
     */
    private final Deque<List<Category>> parents = new ArrayDeque<>();
    /**
     * Optional; while null, opening a level does not reset the scroll.
     */
    private NestedScrollView nestedScrollView;

    public CategoryAdapter(Context context, List<Category> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Shows the level above the one shown, or returns false at the top level.
     */
    public boolean navigateBack() {
        if (parents.isEmpty()) {
            return false;
        }
        // The very list that was shown before the last open, so its rows come back unchanged.
        items = parents.pop();
        notifyDataSetChanged();
        return true;
    }

    /**
     * A child that is not an object or lacks title or id throws before the push, so a failed open
     * leaves both items and parents as they were.
     */
    private void open(Category category) throws JSONException {
        JSONArray children = category.getChildren();
        // A null or empty children array makes the category a leaf.
        if (children != null && children.length() > 0) {
            List<Category> level = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                JSONObject c = children.getJSONObject(i);
                // optString gives "" for a missing image or count, and a missing children array
                // gives null, which makes that child a leaf.
                level.add(new Category(c.getString("title"), c.getString("id"),
                        c.optString("image"), c.optJSONArray("children"), c.optString("count")));
            }
            // Pushed before the swap so navigateBack can return to this exact list.
            parents.push(items);
            items = level;
            notifyDataSetChanged();
            if (nestedScrollView != null) {
                // The new level starts at its first row even if the enclosing scroll view was
                // scrolled down.
                nestedScrollView.scrollTo(0, 0);
            }
        } else if (mode.equals("new")) {
            // Needs context to be an Activity; any other Context throws ClassCastException here.
            Intent result = new Intent();
            result.putExtra("id", category.getId());
            result.putExtra("title", category.getTitle());
            ((Activity) context).setResult(Activity.RESULT_OK, result);
            ((Activity) context).finish();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured per bind; rebinding after notifyDataSetChanged sets a fresh listener for the
        // new row's category.
        final Category category = items.get(position);
        holder.title.setText(category.getTitle());
        holder.count.setText(category.getCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A JSON error is swallowed, so such a tap simply does nothing.
                    open(category);
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two text views once per row view instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.category_title);
            count = itemView.findViewById(R.id.category_count);
        }
    }
}
