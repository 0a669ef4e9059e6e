/*
 * Pairs a data-type name with a DataItem payload, and builds an instance for a type name through a
 * reflective factory. The protected accessors let subclasses read and write entries of a payload
 * that is a DataMap. copy rebuilds through createInstance, so the factory picks the copy's class
 * from the type name. The factory tries creators registered by name first. It then tries creators
 * cached per type name and argument class, and after that loads a class of that name from a fixed
 * package list and uses one of its public one-argument constructors. When no class exists, it
 * falls back to a plain DataValue.
 */
package norvivik.data.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import norvivik.data.util.SimpleDataConverter;

public class DataValue implements DataItem {

    //<editor-fold desc="Fields...">
    private final String dataType;
    /**
     * The field is final, but setValue changes the DataMap it points to, so a DataValue with a map
     * payload can be changed through subclasses.
     */
    private final DataItem dataItem;
    //</editor-fold>

    //<editor-fold desc="Ctor...">
    public DataValue(String dataType, Object value) {
        // dataType is required, while value goes through SimpleDataConverter.toDataItem before it
        // is stored.
        if (dataType == null) throw new IllegalArgumentException();
        this.dataType = dataType;
        this.dataItem = SimpleDataConverter.toDataItem(value);
    }
    //</editor-fold>

    //<editor-fold desc="Small methods...">
    public String getDataType() {
        return this.dataType;
    }

    public DataItem getDataItem() {
        return this.dataItem;
    }

    protected DataMap getDataMap() {
        return (DataMap) this.dataItem;
    }

    protected DataList getDataList() {
        return (DataList) this.dataItem;
    }

    protected DataValue getDataValue() {
        return (DataValue) this.dataItem;
    }

    protected DataLiteral getDataLiteral() {
        return (DataLiteral) this.dataItem;
    }

    protected DataExpression getDataExpression() {
        return (DataExpression) this.dataItem;
    }

    protected DataReference getDataReference() {
        return (DataReference) this.dataItem;
    }

    protected <T> T getValue(Class<T> clazz) {
        return clazz.cast(SimpleDataConverter.fromDataItem(this.dataItem));
    }

    protected DataItem getDataItem(String key) {
        // The key-based helpers assume the payload is a DataMap. A payload of another kind throws
        // ClassCastException, and a null payload throws NullPointerException at the call.
        return this.getDataMap().getDataItem(key);
    }

    protected DataMap getDataMap(String key) {
        return this.getDataMap().getDataMap(key);
    }

    protected DataList getDataList(String key) {
        return this.getDataMap().getDataList(key);
    }

    protected DataValue getDataValue(String key) {
        return this.getDataMap().getDataValue(key);
    }

    protected DataLiteral getDataLiteral(String key) {
        return this.getDataMap().getDataLiteral(key);
    }

    protected DataExpression getDataExpression(String key) {
        return this.getDataMap().getDataExpression(key);
    }

    protected DataReference getDataReference(String key) {
        return this.getDataMap().getDataReference(key);
    }

    protected <T> T getValue(String key) {
        // Reads through DataMap.get, so the key is resolved by DataPathEvaluator and the result is
        // converted to a plain value, unlike the typed helpers above, which return the raw entry.
        return this.getDataMap().get(key);
    }

    protected <T> T getValue(String key, Class<T> clazz) {
        return this.getDataMap().get(key, clazz);
    }

    protected void setValue(String key, Object value) {
        this.getDataMap().set(key, value);
    }
    //</editor-fold>

    //<editor-fold desc="Overrides: Equals, HashCode, ToString...">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check is instanceof rather than a class comparison, a subclass instance and
        // a plain DataValue with the same type name and payload compare equal.
        if (!(o instanceof DataValue)) return false;
        DataValue other = (DataValue) o;
        return Objects.equals(this.dataType, other.dataType) && Objects.equals(this.dataItem, other.dataItem);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.dataType, this.dataItem);
    }

    @Override
    public String toString() {
        return String.format("%s: %s", this.dataType, DataItem.toString(this.dataItem));
    }
    //</editor-fold>

    //<editor-fold desc="Interface: DataItem...">
    @Override
    public DataValue copy() {
        // The payload is copied first, so the factory sees the copy's runtime class as the
        // argument type; a null payload is passed on as null.
        return createInstance(this.dataType, this.dataItem != null ? this.dataItem.copy() : null);
    }
    //</editor-fold>

    //<editor-fold desc="Static methods...">
    public static DataValue createInstance(String dataType, DataItem dataItem) {
        return DataValue.Factory.createInstance(dataType, dataItem);
    }

    public static class Factory {

        /**
         * Creators registered by type name take precedence over every lookup. They are checked
         * again after class loading, because loading a class may register one.
         */
        private static final ConcurrentHashMap<String, Function<DataItem, DataValue>> registeredCreators;
        /**
         * Per type name, this holds the creators found by lookup, keyed by the argument class they
         * were built for.
         */
        private static final ConcurrentHashMap<String, ConcurrentHashMap<Class<?>, Function<?, DataValue>>> foundCreatorCache;
        /**
         * Packages are searched in this order, and the first one that contains a class named after
         * the data type wins.
         */
        private static final String[] classLookupPackages;

        static {
            registeredCreators = new ConcurrentHashMap<>();
            foundCreatorCache = new ConcurrentHashMap<>();
            classLookupPackages = new String[]{
                    "norvivik.data.common.immutable",
                    "norvivik.data.model.immutable",
                    "norvivik.data.function.immutable",
                    "norvivik.data.instance.immutable",
                    "norvivik.data.message.immutable",
                    "norvivik.data.info.immutable",
                    "norvivik.data.account.immutable",
                    "norvivik.data.input.immutable",
                    "norvivik.data.custom.immutable"
            };
        }

        static {
            // Type '.' is mapped to a plain DataValue, so it needs no class lookup.
            registerCreator(".", dataItem -> new DataValue(".", dataItem));
            findClass("Bool"); // registers "Boolean", which is not its class name
        }

        public static Function<DataItem, DataValue> registerCreator(String dataType, Function<DataItem, DataValue> creator) {
            synchronized (registeredCreators) {
                // A later registration for the same type name replaces the earlier one.
                registeredCreators.put(dataType, creator);
            }
            return creator;
        }

        public static <T extends DataItem> Function<? super T, DataValue> getCreator(String dataType, Class<T> argumentType) {
            Function<? super T, DataValue> creator = (Function<? super T, DataValue>) registeredCreators.get(dataType);
            if (creator != null) return creator;

            // The per-type cache is created on first use, so even a miss leaves an empty map for
            // dataType.
            ConcurrentHashMap<Class<?>, Function<?, DataValue>> cachedCreators = getCachedCreators(dataType);
            creator = (Function<? super T, DataValue>) findCreator(cachedCreators, argumentType);
            if (creator != null) return creator;

            // Class.forName initialises the class it loads, which lets that class's static code
            // call registerCreator before the check below.
            Class clazz = findClass(dataType);
            if (clazz == null) {
                // TODO - None specified: Do we want to create a DataValue with a literal?
                creator = (value) -> new DataValue(dataType, SimpleDataConverter.toDataItem(value));
                // With no class found, the fallback wraps the converted value in a plain DataValue
                // that carries dataType. It is cached so later calls skip the package search.
                cachedCreators.put(argumentType, creator);
                return creator;
            }

            creator = (Function<? super T, DataValue>) registeredCreators.get(dataType);
            if (creator != null) return creator;

            Constructor constructor = findConstructor(clazz, argumentType);
            if (constructor != null) {
                creator = (t) -> {
                    try {
                        return (DataValue) constructor.newInstance(t);
                    } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                        // Reflective failures, including an exception thrown inside the
                        // constructor, surface as an IllegalStateException that wraps the cause.
                        throw new IllegalStateException(e);
                    }
                };
                cachedCreators.put(argumentType, creator);
                return creator;
            }

            // TODO - No class had a constructor: Do we want to create a DataValue with a literal?

            return null;
        }

        public static DataValue createInstance(String dataType, DataItem dataItem) {
            // The argument type is the payload's runtime class, or DataItem.class for a null
            // payload. For example, a DataMap payload for type 'Foo' first looks for a creator
            // cached for DataMap, then for a class named Foo in the listed packages.
            Function<? super DataItem, DataValue> creator = (Function<? super DataItem, DataValue>) getCreator(dataType, (Class<? extends DataItem>) (dataItem != null ? dataItem.getClass() : DataItem.class));
            // getCreator returns null only when a class was found but no public constructor
            // accepts the argument type.
            if (creator == null) throw new UnsupportedOperationException(String.format("Cannot create instance of data type '%s'.", dataType));
            return creator.apply(dataItem);
        }

        private static ConcurrentHashMap<Class<?>, Function<?, DataValue>> getCachedCreators(String dataType) {
            ConcurrentHashMap<Class<?>, Function<?, DataValue>> creatorMap = foundCreatorCache.get(dataType);
            if (creatorMap == null) {
                foundCreatorCache.put(dataType, creatorMap = new ConcurrentHashMap<>());
            }
            return creatorMap;
        }

        private static <T> Function<? super T, DataValue> findCreator(ConcurrentHashMap<Class<?>, Function<?, DataValue>> creatorMap, Class<T> argumentType) {
            Function<T, DataValue> creator = (Function<T, DataValue>) creatorMap.get(argumentType);
            if (creator != null) return creator;

            // TODO - Lookup and cache...
            for (Map.Entry<Class<?>, Function<?, DataValue>> creatorEntry : creatorMap.entrySet()) {
                Class<?> parameterType = creatorEntry.getKey();
                // Assignable matches let one cached creator serve subtypes. After a null payload
                // caches a creator under DataItem.class, a later DataMap argument misses the exact
                // lookup but reuses that creator here. When several entries fit, which one is
                // returned depends on the unspecified iteration order of ConcurrentHashMap.
                if (parameterType.isAssignableFrom(argumentType)) return (Function<T, DataValue>) creatorEntry.getValue();
            }

            return null;
        }

        private static Class findClass(String className) {
            for (String packageName : classLookupPackages) {
                try {
                    // A ClassNotFoundException moves on to the next package, and null means no
                    // package had the class.
                    return Class.forName(String.format("%s.%s", packageName, className));
                } catch (ClassNotFoundException e) {
                }
            }
            return null;
        }

        private static Constructor findConstructor(Class<?> clazz, Class<?> argumentType) {
            try {
                // An exact public match on the argument type is preferred; a non-public one falls
                // through to the scan below.
                Constructor constructor = clazz.getDeclaredConstructor(argumentType);
                if (Modifier.isPublic(constructor.getModifiers())) {
                    return constructor;
                }
            } catch (NoSuchMethodException e) {
            }

            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                // The scan takes the first public single-parameter constructor whose parameter
                // type accepts argumentType, in the order getDeclaredConstructors returns them,
                // which is not specified.
                if (Modifier.isPublic(constructor.getModifiers()) && constructor.getParameterCount() == 1) {
                    Class<?> constructorParameterType = constructor.getParameterTypes()[0];
                    if (constructorParameterType.isAssignableFrom(argumentType)) {
                        return constructor;
                    }
                }
            }

            return null;
        }
    }
    //</editor-fold>
}
