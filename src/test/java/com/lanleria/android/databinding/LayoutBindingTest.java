/*
 * Inflates every layout in R.layout through DataBindingUtil. Layouts with a binding class must
 * have a matching class name and must run their pending bindings without error. The rest are
 * inflated plainly. The bound ones are counted.
 */
package com.lanleria.android.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Every layout inflates; each one that DataBinderMapper names comes back bound to its class and
 * runs its bindings.
 */
public class LayoutBindingTest extends AppTestBase {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // DataBindingUtil returns null for a layout with no binding class, which selects the
            // plain inflate branch.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
            if (binding != null) {
                String name = field.getName().replace("_", "");
                // Compared in lower case without underscores, e.g. activity_main gives
                // activitymain, which must equal ActivityMainBinding lower-cased,
                // activitymainbinding.
                assertEquals(field.getName(), name + "binding", binding.getClass().getSimpleName().toLowerCase());
                binding.executePendingBindings();
                bound++;
            } else {
                inflater.inflate(field.getInt(null), null, false);
            }
        }
        // A fixed count, so adding or removing a data-binding layout means changing 64.
        assertEquals(64, bound);
    }
}
