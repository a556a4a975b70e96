// Stand-in for Minecraft's server player: messages are printed, and after death he stands again at 0 64 0.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(World world, String name) {
        super(world, name);
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        System.out.println("[" + func_200200_C_().getString() + "] " + message.getString());
    }

    @Override
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        // Respawns at once; in Minecraft the client must ask to respawn.
        func_70107_b(0.5, 64, 0.5);
        func_70606_j(func_110138_aP());
    }
}
