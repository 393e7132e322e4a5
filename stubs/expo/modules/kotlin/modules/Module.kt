// Stand-in for Expo Modules' Kotlin module DSL (expo-modules-core is not served on Maven Central):
// the host gives a Module its app context and calls its registered functions by name.
package expo.modules.kotlin.modules

import com.facebook.react.bridge.ReactApplicationContext

class AppContext(val reactContext: ReactApplicationContext?)

abstract class Module {
    var appContext = AppContext(null)

    abstract fun definition(): ModuleDefinitionData
}

class ModuleDefinitionData(val name: String, private val functions: Map<String, (List<Any?>) -> Any?>) {
    fun call(function: String, args: List<Any?>): Any? = functions.getValue(function)(args)
}

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder {
    private var name = ""
    private val functions = LinkedHashMap<String, (List<Any?>) -> Any?>()

    fun Name(name: String) {
        this.name = name
    }

    fun Function(name: String, body: () -> Any?) {
        functions[name] = { body() }
    }

    fun <P0> Function(name: String, body: (P0) -> Any?) {
        // The unchecked cast converts nothing, unlike Expo, which converts each argument to the
        // declared parameter type.
        functions[name] = { body(it[0] as P0) }
    }

    fun <P0, P1, P2, P3, P4> Function(name: String, body: (P0, P1, P2, P3, P4) -> Any?) {
        functions[name] = { body(it[0] as P0, it[1] as P1, it[2] as P2, it[3] as P3, it[4] as P4) }
    }

    fun build() = ModuleDefinitionData(name, functions)
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block).build()
