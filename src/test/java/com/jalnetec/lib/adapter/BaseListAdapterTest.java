/*
 * Exercises a bare anonymous string adapter: refresh, append, insert, remove and clear, and how a
 * null list is treated. The adapter is an instance field, so each test starts from a new one.
 */
package com.jalnetec.lib.adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    private final BaseListAdapter<String> adapter = new BaseListAdapter<String>(RuntimeEnvironment.getApplication()) {
    };

    @Test
    public void changesDataAsCalled() {
        // Trace: [a,b], append c gives [a,b,c], the null append changes nothing, inserting z at 0
        // gives [z,a,b,c], and removing b leaves [z,a,c]. getItem(3), past the end, returns null.
        adapter.refreshData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.loadMore(Arrays.asList("c"));
        adapter.loadMore(null);
        adapter.addItem(0, "z");
        adapter.removeItem("b");
        assertEquals(Arrays.asList("z", "a", "c"), adapter.getData());
        assertEquals(3, adapter.getCount());
        assertEquals("c", adapter.getItem(2));
        assertNull(adapter.getItem(3));

        adapter.clear();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void nullListCountsAsEmpty() {
        // After a null refresh the adapter acts as an empty list: the count is 0, getItem returns
        // null, and both appends and adds still work.
        adapter.refreshData(null);
        assertEquals(0, adapter.getCount());
        assertNull(adapter.getItem(0));
        adapter.loadMore(Arrays.asList("p"));
        assertEquals("p", adapter.getItem(0));
        adapter.refreshData(null);
        List<String> data = adapter.getData();
        assertTrue(data.isEmpty());
        adapter.addItem("a");
        assertEquals("a", adapter.getItem(0));
    }
}
