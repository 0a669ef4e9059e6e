/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package norvivik.data.info;

public class ProcessTraceItemState {
}
