/*
 * Lists the contract configs, narrows them as the user types, and returns the tapped one. loadData
 * fills configs. filter copies the matching subset into the adapter, both after each load and
 * after each text change. Tapping a row returns that row's symbol code and closes. The title and a
 * second view close without setting a result, so the caller gets RESULT_CANCELED.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SearchContractAdapter;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a contract from the contract configs, filtered by the search box; the chosen contract goes
 * back to the caller as "symbol_code" with RESULT_OK.
 */
public class SearchContractActivity extends BaseActivity {

    /**
     * Always the full unfiltered list. filter never modifies it, only reads it.
     */
    private final List<ContractConfig> configs = new ArrayList<>();
    private SearchContractAdapter adapter;
    private EditText searchBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_contract;
    }

    @Override
    protected void init() {
        searchBox = findViewById(R.id.toolbar_searchBox);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new SearchContractAdapter(this);
        adapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's current, filtered data, not configs.
            ContractConfig config = adapter.getData().get(position);
            // The symbol code is returned, although matching in filter is done on the symbol.
            setResult(RESULT_OK, new Intent().putExtra("symbol_code", config.getSymbol_code()));
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvTitle).setOnClickListener(v -> finish());
        findViewById(R.id.view).setOnClickListener(v -> finish());
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit.
                filter(s.toString());
            }
        });
    }

    @Override
    protected void loadData() {
        ContractCache.loadContractConfigs(false, new ApiRegistry.ResponseListener<List<ContractConfig>>() {
            @Override
            public void onSuccess(List<ContractConfig> result) {
                configs.clear();
                if (result != null) configs.addAll(result);
                // Re-applies whatever is already typed, so a keyword entered before the load
                // finished still takes effect.
                filter(searchBox.getText().toString());
            }

            @Override
            public void onError(ResultError error) {
            }
        });
    }

    private void filter(String key) {
        // Matching ignores case and surrounding spaces. For example, the key " b" becomes "B" and
        // matches the symbol "abc". An empty key matches every config that has a symbol.
        String k = key.trim().toUpperCase();
        List<ContractConfig> shown = new ArrayList<>();
        for (ContractConfig config : configs) {
            // Configs with a null symbol are never shown.
            if (config.getSymbol() != null && config.getSymbol().toUpperCase().contains(k)) shown.add(config);
        }
        adapter.setData(shown);
    }
}
