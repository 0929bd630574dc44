package wb;

import lb.Function;

/**
 * Declares no methods of its own beyond those inherited from Function.
 */
public interface g_2 extends Function {
}
