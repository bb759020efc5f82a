/*
 * Composition local whose default values come from a factory. Each value it provides records
 * whether the given value is null.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public final class NullableValueFactory extends ProvidableCompositionLocal {
    public NullableValueFactory(Function0 defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object obj) {
        // The null test is passed in as its own flag, so providing null is recorded as such.
        return new ProvidedValue(this, obj, obj == null, null, null, null, false);
    }
}
