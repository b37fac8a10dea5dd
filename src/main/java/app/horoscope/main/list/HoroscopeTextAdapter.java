/*
 * RecyclerView adapter that shows each Horoscope's content text in one text row per item, with a
 * single view type. It copies the starting list into its own ArrayList. HoroscopeLoadCallback
 * later replaces items outright and calls notifyDataSetChanged, so after a load the adapter shows
 * the delivered list itself.
 */
package app.horoscope.main.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.horoscope.R;

import app.horoscope.model.Horoscope;

import java.util.ArrayList;
import java.util.List;

public class HoroscopeTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Horoscope> items = new ArrayList<>();

    public HoroscopeTextAdapter(List<Horoscope> list) {
        this.items.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new HoroscopeTextViewHolder(layoutInflater.inflate(R.layout.fragment_horoscope_item_text, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((HoroscopeTextViewHolder) viewHolder).text.setText(this.items.get(position).content);
    }

    public static class HoroscopeTextViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public HoroscopeTextViewHolder(View view) {
            super(view);
            // Looks up the text view once per holder, so binding needs no further lookups.
            this.text = view.findViewById(R.id.horo_text);
        }
    }
}
