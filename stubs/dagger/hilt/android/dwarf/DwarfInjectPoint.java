// Stand-in for the injection-point annotation of the maker's Hilt fork ("dwarf"), which no registry
// serves: it names the component whose child injects the annotated class. Nothing reads it here.
package dagger.hilt.android.dwarf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DwarfInjectPoint {
    Class<?> parent();
}
