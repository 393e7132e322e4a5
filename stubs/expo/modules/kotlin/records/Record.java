// Stand-in for Expo Modules' Record (expo-modules-core is not served on Maven Central): the marker of a value type whose fields cross the bridge.
package expo.modules.kotlin.records;

public interface Record {
}
