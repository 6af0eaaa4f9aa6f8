/*
 * Shows every debug model held by the shared DebugModelManager as tiles in a two-column grid. The
 * manager's list is handed to the page adapter, which then draws one tile per model.
 */
package com.xm.ark.debugtools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

import unnamed.DebugModelManager;

public class DebugToolPageActivity extends AppCompatActivity {

    public DebugToolPageAdapter adapter;

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_page);

        DebugModelManager manager = DebugModelManager.getInstance(this);
        List<DebugModel> models = manager.debugModels;

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new DebugToolPageAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter gets the manager's own list reference, so the adapter must be set and the
        // list assigned before notifyDataSetChanged makes the grid draw the tiles.
        adapter.models = models;
        adapter.notifyDataSetChanged();
    }
}
