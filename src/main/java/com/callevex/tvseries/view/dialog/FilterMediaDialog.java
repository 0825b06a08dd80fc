/*
 * Builds the four filter lists once the base constructor has bound the views, keeps one adapter
 * and one chosen entity per list, and turns each click into a report to the listener. setFilters
 * only refills the adapters and leaves the chosen entities as they are, so a choice made before a
 * refill is still reported afterwards. The lists report separately, so the listener is called once
 * per click, not once all four lists have a choice.
 */
package com.callevex.tvseries.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.callevex.tvseries.R;
import com.callevex.tvseries.adapter.FilterAreaRecyclerAdapter;
import com.callevex.tvseries.adapter.FilterClassifyRecyclerAdapter;
import com.callevex.tvseries.adapter.FilterTypeRecyclerAdapter;
import com.callevex.tvseries.adapter.FilterYearRecyclerAdapter;
import com.callevex.tvseries.model.FilterEntity;
import com.callevex.tvseries.util.RecyclerItemDecoration;
import com.callevex.tvseries.view.TVRecyclerView;

/**
 * Filter dialog with four lists side by side: type, classify, area and year. Clicking an entry
 * makes it that list's choice and reports the choices of all four lists, with null for a list
 * where nothing has been chosen yet.
 */
public class FilterMediaDialog extends BaseDialog {

    @BindView(R.id.filterTypeView)
    TVRecyclerView filterTypeView;
    @BindView(R.id.filterClassifyView)
    TVRecyclerView filterClassifyView;
    @BindView(R.id.filterAreaView)
    TVRecyclerView filterAreaView;
    @BindView(R.id.filterYearView)
    TVRecyclerView filterYearView;
    /**
     * Called on every click without a null check, so it must not be null.
     */
    OnFilterSelectedListener listener;

    /**
     * Kept so the click handlers can look up the clicked item and setFilters can refill the list.
     */
    FilterTypeRecyclerAdapter typeAdapter;
    FilterClassifyRecyclerAdapter classifyAdapter;
    FilterAreaRecyclerAdapter areaAdapter;
    FilterYearRecyclerAdapter yearAdapter;

    /**
     * Each starts null and is replaced by a click in its own list; clicks in the other lists leave
     * it as it is.
     */
    FilterEntity.TypeEntity selectedType;
    FilterEntity.ClassifyEntity selectedClassify;
    FilterEntity.AreaEntity selectedArea;
    FilterEntity.YearEntity selectedYear;

    public FilterMediaDialog(Context context, OnFilterSelectedListener listener) {
        // The super call inflates the layout and binds the four lists, which setupRecyclerViews
        // needs to be non-null.
        super(context, R.layout.dialog_mediamenu, R.style.dialog_leftmenu);
        this.listener = listener;
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        // The adapter is stored in its field inside the call, so the handler below reads the same
        // adapter that this list shows.
        setupList(filterTypeView, typeAdapter = new FilterTypeRecyclerAdapter(context));
        filterTypeView.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                // TVRecyclerView skips the listener when the item has no adapter position, so
                // position is a valid index at the time of the click.
                selectedType = (FilterEntity.TypeEntity) typeAdapter.getItem(position);
                notifySelection();
            }
        });

        setupList(filterClassifyView, classifyAdapter = new FilterClassifyRecyclerAdapter(context));
        filterClassifyView.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                selectedClassify = (FilterEntity.ClassifyEntity) classifyAdapter.getItem(position);
                notifySelection();
            }
        });

        setupList(filterAreaView, areaAdapter = new FilterAreaRecyclerAdapter(context));
        filterAreaView.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                selectedArea = (FilterEntity.AreaEntity) areaAdapter.getItem(position);
                notifySelection();
            }
        });

        setupList(filterYearView, yearAdapter = new FilterYearRecyclerAdapter(context));
        filterYearView.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                selectedYear = (FilterEntity.YearEntity) yearAdapter.getItem(position);
                notifySelection();
            }
        });
    }

    /**
     * Gives a list vertical scrolling, its adapter and the same item decoration that the other
     * three lists get.
     */
    private void setupList(TVRecyclerView view, RecyclerView.Adapter adapter) {
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setAdapter(adapter);
        view.addItemDecoration(new RecyclerItemDecoration(20, 8, 20, 8));
    }

    /**
     * Sends all four current choices, so the listener sees earlier picks from the other lists
     * along with the new one.
     */
    private void notifySelection() {
        listener.onFilterSelected(selectedType, selectedClassify, selectedArea, selectedYear);
    }

    /**
     * Fills the four lists from the filter, which must be non-null. A null list shows as empty.
     */
    public void setFilters(FilterEntity filter) {
        typeAdapter.setTypeList(filter.getType());
        classifyAdapter.setClassifies(filter.getClassify());
        areaAdapter.setAreas(filter.getArea());
        yearAdapter.setYearList(filter.getYear());
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterEntity.TypeEntity type, FilterEntity.ClassifyEntity classify,
                              FilterEntity.AreaEntity area, FilterEntity.YearEntity year);
    }
}
