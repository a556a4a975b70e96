// Stand-in for Minecraft's goal selector: the first goal by priority that can start, starts.
package net.minecraft.entity.ai.goal;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new SimpleEntry<>(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /**
     * Starts one goal only; Minecraft runs every goal its flags allow.
     */
    public void func_75774_a() {
        for (Map.Entry<Integer, Goal> goal : goals) {
            if (goal.getValue().func_75250_a()) {
                goal.getValue().func_75249_e();
                return;
            }
        }
    }
}
