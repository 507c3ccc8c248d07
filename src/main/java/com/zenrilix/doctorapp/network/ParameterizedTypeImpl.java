/*
 * Describes a generic type such as ResponseBean<List<X>> built at run time from a raw class and
 * its type arguments. It always reports no owner type, so it stands for a top-level generic class.
 * It compares equal to any ParameterizedType with the same raw type, no owner and equal arguments,
 * and hashes from the same two parts.
 */
package com.zenrilix.doctorapp.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type built at run time, e.g. ResponseBean&lt;List&lt;X&gt;&gt;, for Gson to parse an
 * answer into.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        // A null argument array becomes an empty one, so the later clone, equals and hashCode
        // never meet null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        // A copy is handed out, so a caller that changes the returned array cannot change this
        // type.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType other = (ParameterizedType) o;
        // This holds only when the other type also has no owner; a nested generic class with an
        // owner never equals this one.
        return raw.equals(other.getRawType()) && other.getOwnerType() == null
                && Arrays.equals(args, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // The hash is built from the same raw type and arguments that equals compares, so
        // instances that are equal also hash alike.
        return Arrays.hashCode(args) ^ raw.hashCode();
    }
}
