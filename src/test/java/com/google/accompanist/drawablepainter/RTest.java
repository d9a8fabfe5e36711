/*
 * Checks under Robolectric that the constants in R resolve against the application's resources.
 * Each test first uses reflection to confirm that every static int field's resource entry name
 * matches its field name. It then uses the resources: formatting strings, reading a color,
 * applying styles as dialog themes and keying view tags by ids.
 */
package com.google.accompanist.drawablepainter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void assertNamed(Class<?> type) throws Exception {
        for (Field field : type.getFields()) {
            // Passing null to getInt works because the fields are static, and getResourceEntryName
            // throws for an unknown id.
            assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)));
        }
    }

    @Test
    public void stringsResolve() throws Exception {
        assertNamed(R.string.class);
        assertEquals("Close sheet", context.getString(R.string.close_sheet));
        // The template is formatted with 40.
        assertEquals("40 percent", context.getString(R.string.template_percent, 40));
    }

    @Test
    public void colorsResolve() throws Exception {
        assertNamed(R.color.class);
        assertEquals(0xff000000, context.getColor(R.color.vector_tint_color));
    }

    @Test
    public void stylesApplyAsDialogThemes() throws Exception {
        assertNamed(R.style.class);
        for (Field field : R.style.class.getFields()) {
            Dialog dialog = new Dialog(context, field.getInt(null));
            dialog.show();
            // The dialog's context is expected to be a ContextThemeWrapper that carries the
            // constructor's theme id.
            assertEquals(field.getInt(null), ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        }
    }

    @Test
    public void idsKeyViewsAndTags() throws Exception {
        View view = new View(context);
        view.setId(R.id.wrapped_composition_tag);
        assertEquals(R.id.wrapped_composition_tag, view.getId());
        for (Field field : R.id.class.getFields()) {
            // All tags are written before any are read back, so two ids sharing a key would
            // overwrite each other and fail the second loop.
            view.setTag(field.getInt(null), field.getName());
        }
        for (Field field : R.id.class.getFields()) {
            assertEquals(field.getName(), view.getTag(field.getInt(null)));
        }
    }
}
