/*
 * Interface with one method, execute, which takes no arguments and returns nothing.
 */
package app.contract;

public interface Task {
    void execute();
}
