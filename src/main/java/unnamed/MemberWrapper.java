/*
 * Lets one object stand in for a reflective member such as a Field, Method or Constructor.
 * Annotation and accessibility calls go to the AccessibleObject view of the wrapped object, while
 * name, modifiers, synthetic flag and declaring class go to its Member view. Equality needs both
 * the same declaring-class TypeToken and equal members. hashCode and toString come from the member
 * alone, which is consistent because equal wrappers always have equal members.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.util.Objects;

/**
 * Wrapper for an {@link AccessibleObject} that is also a {@link Member}. Delegates to the wrapped
 * object.
 */
public class MemberWrapper extends AccessibleObject implements Member {

  /**
   * The intersection bound makes the compiler reject any argument that is not both an
   * AccessibleObject and a Member; a null argument fails with NullPointerException.
   */
  public <M extends AccessibleObject & Member> MemberWrapper(M accessibleObject) {
    Objects.requireNonNull(accessibleObject);
    this.accessibleObject = accessibleObject;
    this.member = (Member) accessibleObject;
  }

  /**
   * The same object is kept under both static types so delegation needs no casts at call time.
   */
  public final AccessibleObject accessibleObject;
  public final Member member;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MemberWrapper)) {
      return false;
    } else {
      MemberWrapper that = (MemberWrapper) obj;
      // The TypeToken check goes through the overridable getDeclaringClass, so a subclass that
      // reports a different declaring class is unequal even for the same member.
      return this.getTypeToken().equals(that.getTypeToken())
          && this.member.equals(that.member);
    }
  }

  public TypeToken<?> getTypeToken() {
    // The token is rebuilt from getDeclaringClass on every call rather than cached.
    return TypeToken.of(getDeclaringClass());
  }

  @Override
  public int hashCode() {
    return member.hashCode();
  }

  @Override
  public String toString() {
    return member.toString();
  }

  @Override
  public final <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
    return accessibleObject.getAnnotation(annotationClass);
  }

  @Override
  public final Annotation[] getAnnotations() {
    return accessibleObject.getAnnotations();
  }

  @Override
  public final Annotation[] getDeclaredAnnotations() {
    return accessibleObject.getDeclaredAnnotations();
  }

  /**
   * Left non-final, unlike the other delegates, so subclasses can report a different declaring
   * class, which then changes getTypeToken and equals.
   */
  @Override
  public Class<?> getDeclaringClass() {
    return member.getDeclaringClass();
  }

  @Override
  public final int getModifiers() {
    return member.getModifiers();
  }

  @Override
  public final String getName() {
    return member.getName();
  }

  @Override
  public final boolean isAccessible() {
    return accessibleObject.isAccessible();
  }

  @Override
  public final boolean isAnnotationPresent(Class<? extends Annotation> annotationClass) {
    return accessibleObject.isAnnotationPresent(annotationClass);
  }

  @Override
  public final boolean isSynthetic() {
    return member.isSynthetic();
  }

  @Override
  public final void setAccessible(boolean flag) throws SecurityException {
    accessibleObject.setAccessible(flag);
  }
}
