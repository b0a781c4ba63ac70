/*
 * Evaluator from a list of TaskInfo items to a Boolean that adds no members.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface TaskIdFilter extends Evaluator<List<? extends TaskInfo>, Boolean> {
}
