/*
 * Mixin that makes class_3736 implement class_3737; the constructor only forwards settings to
 * class_2248 and adds no behavior.
 */
package net.welneVex.mixin.block;

import net.minecraft.class_2248;
import net.minecraft.class_3736;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3736.class)
public class ScaffoldingBlockMixin extends class_2248 implements class_3737
{
	public ScaffoldingBlockMixin(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
