/*
 * Wraps a reflective method or constructor as a GenericDeclaration, reusing MemberWrapper for the
 * shared member behaviour. The type parameters record the declaring class and the result type.
 * Subclasses supply getTypeParameters: a method reports only its own type variables, while a
 * constructor reports its class's variables followed by its own.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;

@Beta
public abstract class GenericMember<T, R> extends MemberWrapper implements GenericDeclaration {
    public <M extends AccessibleObject & Member> GenericMember(M member) {
        super(member);
    }

    @Override
    public final Class<? super T> getDeclaringClass() {
        // The unchecked cast only narrows the static type; T is not checked at runtime.
        return (Class<? super T>) super.getDeclaringClass();
    }

    public static class MethodMember<T> extends GenericMember<T, Object> {
        public final Method method;

        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            return this.method.getTypeParameters();
        }

        public MethodMember(Method method) {
            super(method);
            this.method = method;
        }
    }

    public static class ConstructorMember<T> extends GenericMember<T, T> {
        public final Constructor<?> constructor;

        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            TypeVariable<?>[] classTypeVars = getDeclaringClass().getTypeParameters();
            TypeVariable<?>[] constructorTypeVars = this.constructor.getTypeParameters();
            // For class Box<A> with constructor <B> Box(B b), the result is [A, B], with the class
            // variables first.
            TypeVariable<?>[] result = new TypeVariable[(classTypeVars.length + constructorTypeVars.length)];
            System.arraycopy(classTypeVars, 0, result, 0, classTypeVars.length);
            System.arraycopy(constructorTypeVars, 0, result, classTypeVars.length, constructorTypeVars.length);
            return result;
        }

        public ConstructorMember(Constructor<?> constructor) {
            super(constructor);
            this.constructor = constructor;
        }
    }
}
