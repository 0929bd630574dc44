package languageactions;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

import java.util.Locale;

import app.holder.NavigationHelper;

/**
 * Applies the chosen language to the running app without restarting it, then leaves the language
 * screen for the one that opened it.
 */
public final class ApplyLanguageCoroutine extends qb.g_2 implements wb.p_2 {
    public final LocalizationFragment fragment;

    public ApplyLanguageCoroutine(LocalizationFragment fragment, ob.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ob.e_2 h(Object value, ob.e_2 continuation) {
        return new ApplyLanguageCoroutine(fragment, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        ApplyLanguageCoroutine coroutine = (ApplyLanguageCoroutine) h(scope, (ob.e_2) continuation);
        lb.j_2 unit = lb.j_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        Locale locale = new Locale(fragment.selectedLanguageCode);
        Locale.setDefault(locale);
        Resources resources = fragment.activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        NavigationHelper.findNavController(fragment).popBackStack();
        return lb.j_2.a;
    }
}
