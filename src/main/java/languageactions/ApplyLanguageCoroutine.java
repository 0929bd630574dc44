/*
 * Builds a Locale from the fragment's selected language code and makes it the process default. It
 * then swaps that locale into a copy of the activity resources' configuration, applies the copy,
 * and pops the language screen off the back stack.
 */
package languageactions;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization.LocalizationFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Applies the chosen language to the running app without restarting it, then leaves the language
 * screen for the one that opened it.
 */
public final class ApplyLanguageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalizationFragment fragment;

    public ApplyLanguageCoroutine(LocalizationFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyLanguageCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance runs its body straight away; nothing suspends.
        ApplyLanguageCoroutine coroutine = (ApplyLanguageCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A code such as "fr" yields a language-only locale with no country.
        Locale locale = new Locale(fragment.selectedLanguageCode);
        Locale.setDefault(locale);
        Resources resources = fragment.activity.getResources();
        // Copies the current configuration so only the locale changes and every other setting
        // carries over.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Resources looked up after this use the new locale; views already showing text keep it
        // until they load it again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
