/*
 * Shows a side dialog with one of two vertical lists, movie filter types or classifications, and
 * passes the chosen item to a listener supplied by the caller. The constructor sets up both lists
 * once, with the same spacing and item size, and gives each list its own adapter. Each time it is
 * called, showFilter decides which list is visible and fills that list's adapter. A tap reads the
 * item at that position from the visible adapter and sends it to the matching listener callback.
 */
package com.callevex.tvseries.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.callevex.tvseries.R;
import com.callevex.tvseries.adapter.FilterClassifyRecyclerAdapter;
import com.callevex.tvseries.adapter.FilterTypeRecyclerAdapter;
import com.callevex.tvseries.model.FilterEntity;
import com.callevex.tvseries.util.RecyclerItemDecoration;
import com.callevex.tvseries.view.TVRecyclerView;

import java.util.List;

public class FilterMovieDialog extends BaseDialog {

    @BindView(R.id.filterTypeView)
    TVRecyclerView filterTypeView;
    @BindView(R.id.filterClassifyView)
    TVRecyclerView filterClassifyView;
    /**
     * This is never null-checked, so passing null to the constructor makes the first item tap
     * throw.
     */
    OnFilterSelectListener listener;

    FilterTypeRecyclerAdapter typeAdapter;
    FilterClassifyRecyclerAdapter classifyAdapter;

    public FilterMovieDialog(Context context, OnFilterSelectListener listener) {
        super(context, R.layout.dialog_moviemenu, R.style.dialog_leftmenu);
        this.listener = listener;
        // This runs after super because it dereferences the bound list views and the inherited
        // context, so both must be set by the time the base constructor returns.
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        filterTypeView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        filterTypeView.setAdapter(typeAdapter = new FilterTypeRecyclerAdapter(context));
        filterTypeView.addItemDecoration(new RecyclerItemDecoration(20, 8, 20, 8));
        filterTypeView.setItemSize(300, 300);
        filterTypeView.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                // The cast assumes the type adapter holds only TypeEntity items at every position.
                FilterEntity.TypeEntity typeEntity=(FilterEntity.TypeEntity) typeAdapter.getItem(position);
                listener.onTypeSelected(typeEntity);
            }
        });

        filterClassifyView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        filterClassifyView.setAdapter(classifyAdapter = new FilterClassifyRecyclerAdapter(context));
        filterClassifyView.addItemDecoration(new RecyclerItemDecoration(20, 8, 20, 8));
        filterClassifyView.setItemSize(300, 300);
        filterClassifyView.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                // The cast assumes the classify adapter holds only ClassifyEntity items.
                FilterEntity.ClassifyEntity classify=(FilterEntity.ClassifyEntity) classifyAdapter.getItem(position);
                listener.onClassifySelected(classify);
            }
        });
    }

    /**
     * This can be called repeatedly, and the list shown only ever depends on the latest filter.
     */
    public void showFilter(FilterEntity filter) {
        List<FilterEntity.TypeEntity> types=filter.getType();
        // A null or empty type list, for example zero types, falls through to the classify list.
        if(types!=null&&types.size()>0){
            filterTypeView.setVisibility(View.VISIBLE);
            filterClassifyView.setVisibility(View.GONE);
            typeAdapter.setTypeList(types);
        }else{
            filterTypeView.setVisibility(View.GONE);
            filterClassifyView.setVisibility(View.VISIBLE);
            // The classify list is passed on unchecked, so it may be null or empty.
            classifyAdapter.setClassifies(filter.getClassify());
        }
    }

    public interface OnFilterSelectListener{
        void onTypeSelected(FilterEntity.TypeEntity type);

        void onClassifySelected(FilterEntity.ClassifyEntity classify);
    }
}
