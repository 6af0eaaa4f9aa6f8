// Stands for xUtils 3's (org.xutils, not served) @Table: the database table an entity class maps to.
package org.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {

    String name();

    /** SQL run once after the table is created. */
    String onCreated() default "";
}
