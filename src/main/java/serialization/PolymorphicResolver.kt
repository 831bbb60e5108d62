/*
 * Holds serializer lookup maps and resolves a serializer for a value under a base class. An exact
 * runtime-class entry is tried first, then the base class's default provider; non-instances get
 * null.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class PolymorphicResolver(
    val classSerializers: Map<String, Any>,
    val polymorphicSerializers: Map<Any, Map<Any, Any>>,
    val defaultSerializers: Map<Any, Any?>,
    val deserializers: Map<Any, Any>,
    val defaultDeserializers: Map<Any, Any?>
) {

    fun findSerializer(baseClass: KClass<*>, value: Any): KSerializer<*>? {
        if (!baseClass.isInstance(value)) return null
        val map = polymorphicSerializers[baseClass]
        // The lookup uses the exact runtime class, so subclasses of a registered class fall
        // through to the default.
        map?.get(value::class)?.let { return it as KSerializer<*> }
        // The default provider is used only when it is a one-argument function
        return (defaultSerializers[baseClass] as? (Any) -> KSerializer<*>?)?.invoke(value)
    }
}
