// Stand-in for the in-house analytics SDK's log-tag annotation on a class.
package mobi.selnoto.anay.lite.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LocalLogTag {
    String value();
}
