/*
 * An empty type; RateManager and DialogClickListener each hold an instance.
 */
package dialogs;

public final class RateOptions {
}
