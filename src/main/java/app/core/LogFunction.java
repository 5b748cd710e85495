/*
 * Script-callable function named log that resolves each argument through the evaluation context
 * and passes the strings to the logger's delegate, together with the debug and verbose flags fixed
 * at construction. A single argument is logged as the message at priority 3. With more arguments,
 * the first selects the priority, the second is the message and later ones become extra strings.
 * Every path returns the undefined value.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends ExecutableFunction {

    public final Logger logger;
    public final boolean isDebug;
    public final boolean isVerbose;

    public LogFunction(Logger logger, boolean isDebug, boolean isVerbose) {
        super("log");
        this.logger = logger;
        this.isDebug = isDebug;
        this.isVerbose = isVerbose;
    }


    @Override
    public final TagValue evaluate(EvaluationContext context, List args) {
        ArgumentValidator.checkArgs("log", 1, args);
        if (args.size() == 1) {
            Logger.getDelegate(this.logger).log(3, context.resolve((TagValue)args.get(0)).asString(), Collections.emptyList(), this.isDebug, this.isVerbose);
            return TagValue.UNDEFINED;
        } else {
            // Maps the level argument to the logger's priority
            int priority;
            // The switch reads ArgumentValidator.toInt of the first argument's type, not its text:
            // 3 maps to priority 1, 6 maps to 2, and any value not listed maps to 3.
            switch(ArgumentValidator.toInt(context.resolve((TagValue)args.get(0)).getType())) {
                case 2:
                    priority = 4;
                    break;
                case 3:
                    priority = 1;
                    break;
                case 5:
                    priority = 5;
                    break;
                case 6:
                    priority = 2;
                    break;
                default:
                    priority = 3;
            }

            String logMessage = context.resolve((TagValue)args.get(1)).asString();
            if (args.size() == 2) {
                Logger.getDelegate(this.logger).log(priority, logMessage, Collections.emptyList(), this.isDebug, this.isVerbose);
                return TagValue.UNDEFINED;
            } else {
                List<String> messages = new ArrayList<>();

                // Only indexes 2 to 4 are read, so there are at most three extra strings; with
                // seven arguments the last two are ignored.
                for(int i = 2; i < Math.min(args.size(), 5); ++i) {
                    messages.add(context.resolve((TagValue)args.get(i)).asString());
                }

                Logger.getDelegate(this.logger).log(priority, logMessage, messages, this.isDebug, this.isVerbose);
                return TagValue.UNDEFINED;
            }
        }
    }
}
