/*
 * Flee behaviour for a creature. When entities of targetEntityClass (or, for the player class, the
 * nearest player) come close, func_75250_a picks a destination, builds a path with the mod's
 * PathNavigate and stores it. It prefers the cheapest door of a nearby village whose approach
 * holds no threat; otherwise the creature runs to a random point away from the threat.
 * func_75249_e applies the stored path, func_75246_d switches between nearSpeed and farSpeed, and
 * func_75251_c drops the threat. For non-player targets it also keeps Revamp.beingChased current
 * and toggles the navigator's func_75498_b and func_75490_c options from the Utils cave and roof
 * checks.
 */
package melvero.Revamp;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.village.Village;
import net.minecraft.village.VillageDoorInfo;

import melvero.Revamp.pathfinding.PathEntity;
import melvero.Revamp.pathfinding.PathNavigate;

public class EntityAIAvoidEntityRevamp extends EntityAIBase {
    /**
     * Two filters over the same avoider: the first also requires the avoider's
     * func_70635_at().func_75522_a check, while the second needs only func_70089_S.
     */
    public final IEntitySelector visibleEntitySelector = new EntityAIAvoidEntitySelectorRevamp(this, true);
    public final IEntitySelector allEntitySelector = new EntityAIAvoidEntitySelectorRevamp(this, false);
    private EntityCreature theEntity;
    private double farSpeed;
    private double nearSpeed;
    private Entity closestLivingEntity;
    private float distanceFromEntity;
    private PathEntity entityPathEntity;
    private PathNavigate entityPathNavigate;
    private Class targetEntityClass;
    private double moveToX;
    /**
     * -1 means no destination has been chosen; func_75250_a resets it on each run before choosing.
     */
    private double moveToY=-1;
    private double moveToZ;
    /**
     * Package-visible field holding the door picked by the last run of func_75250_a that found a
     * village.
     */
    VillageDoorInfo doorInfo = null;
    
    public EntityAIAvoidEntityRevamp(EntityCreature par1EntityCreature, Class par2Class, float distanceFromEntity, double farSpeed, double nearSpeed) {
	this.theEntity = par1EntityCreature;
	this.targetEntityClass = par2Class;
	this.distanceFromEntity = distanceFromEntity;
	this.farSpeed = farSpeed;
	this.nearSpeed = nearSpeed;
	// The creature's navigator must be the mod's PathNavigate subclass, or this cast throws
	// ClassCastException.
	this.entityPathNavigate = (PathNavigate)par1EntityCreature.func_70661_as();
	
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
	// Player targets take a separate branch, with no selectors, no beingChased bookkeeping and no
	// navigator toggles.
	if (this.targetEntityClass == EntityPlayer.class) {
	    // A tameable creature for which func_70909_n is true never flees players.
	    if (this.theEntity instanceof EntityTameable && ((EntityTameable)this.theEntity).func_70909_n()) {
		return false;
	    }
	    this.closestLivingEntity = this.theEntity.field_70170_p.func_72890_a(this.theEntity, this.distanceFromEntity);
	    if (this.closestLivingEntity == null) {
		return false;
	    }
	}
	else {
	    // First search: the bounding box is grown by distanceFromEntity sideways and 3 up and
	    // down, and only entities passing the avoider's visibility check are kept.
	    List list = this.theEntity.field_70170_p.func_82733_a(this.targetEntityClass, this.theEntity.field_70121_D.func_72314_b(this.distanceFromEntity, 3.0D, this.distanceFromEntity), this.visibleEntitySelector);
	    
	    if (list.isEmpty()) {
		// Fallback: a taller box (5 up and down) and any living entity, seen or not, so a hidden
		// threat close by still triggers flight.
		list = this.theEntity.field_70170_p.func_82733_a(this.targetEntityClass, this.theEntity.field_70121_D.func_72314_b(this.distanceFromEntity, 5.0D, this.distanceFromEntity), this.allEntitySelector);
	    }
	    
	    if (list.isEmpty()) {
		// With no threat found, the creature is removed from Revamp.beingChased, which is keyed by
		// field_70157_k.
		Revamp.beingChased.remove(theEntity.field_70157_k);
		return false;
	    }
	    else {
		// The closest threat is taken from the same 5-high box, and the creature is marked as
		// chased.
		this.closestLivingEntity = this.theEntity.field_70170_p.func_72857_a(this.targetEntityClass, this.theEntity.field_70121_D.func_72314_b(this.distanceFromEntity, 5.0D, this.distanceFromEntity), this.theEntity);
		Revamp.beingChased.put(theEntity.field_70157_k, true);

		// Toggle the navigator's path options depending on whether the entity is sheltered or in a cave.
		boolean inCave = Utils.inCave(theEntity); // Just for speeden up
		// Under a roof and outside a cave, the creature stays put: both navigator options are
		// turned off and no flight starts.
		if (Utils.underRoof(theEntity) && !inCave) {
		    theEntity.func_70661_as().func_75498_b(false);
		    theEntity.func_70661_as().func_75490_c(false);
		    return false;
		}

		if(inCave) {
		    // In a cave, the creature flees only when Utils.canEntityReachMe says the threat can
		    // reach it; the threat is cast to EntityCreature for that call.
		    if(!Utils.canEntityReachMe(this.theEntity, (EntityCreature)this.closestLivingEntity)) {
			theEntity.func_70661_as().func_75498_b(false);
			theEntity.func_70661_as().func_75490_c(false);
			return false;
		    }
		} else {
		    theEntity.func_70661_as().func_75498_b(true);
		    theEntity.func_70661_as().func_75490_c(true);
		}
	    }
	}
	Vec3 targetVec = null;
	moveToY = -1;
	// Looks for a village within 14 of the creature's floored block position.
	Village theVillage = this.theEntity.field_70170_p.field_72982_D.func_75550_a(MathHelper.func_76128_c(this.theEntity.field_70165_t), MathHelper.func_76128_c(this.theEntity.field_70163_u), MathHelper.func_76128_c(this.theEntity.field_70161_v), 14);
	if (theVillage != null) {
	    doorInfo = this.findNearestDoorWithoutZombies(MathHelper.func_76128_c(this.theEntity.field_70165_t), MathHelper.func_76128_c(this.theEntity.field_70163_u), MathHelper.func_76128_c(this.theEntity.field_70161_v), theVillage);
	}

	if (doorInfo != null) {
	    double distanceSq = this.theEntity.func_70092_e(doorInfo.func_75471_a(), doorInfo.field_75479_b, doorInfo.func_75472_c());
	    // Compares squared distances. If PATHFINDINGRANGE were 32, a door more than 1024 squared
	    // units away gets only a random step toward it (14 across, 3 up and down), not a direct
	    // path.
	    if (distanceSq > Revamp.conf.PATHFINDINGRANGE * Revamp.conf.PATHFINDINGRANGE) {
		//Extra far - let's just get *some* movement, no pathfinding yet
		targetVec = RandomPositionGeneratorRevamp.findRandomTargetBlockTowards(this.theEntity, 14, 3, this.theEntity.field_70170_p.func_82732_R().func_72345_a(doorInfo.func_75471_a() + 0.5D, doorInfo.func_75473_b(), doorInfo.func_75472_c() + 0.5D));
	    } else {
		//Close enough to the door: it is the destination.
		theEntity.func_70661_as().func_75498_b(true);
		// Within range, both navigator options are turned on and the door block itself becomes the
		// destination.
		theEntity.func_70661_as().func_75490_c(true);
		moveToX = doorInfo.func_75471_a();
		moveToY = doorInfo.func_75473_b();
		moveToZ = doorInfo.func_75472_c();
	    }
	    
	} else {
	    //There are no safe doors
	    //Run away
	    targetVec = RandomPositionGeneratorRevamp.findRandomTargetBlockAwayFrom(this.theEntity, 16, 7, this.theEntity.field_70170_p.func_82732_R().func_72345_a(this.closestLivingEntity.field_70165_t, this.closestLivingEntity.field_70163_u, this.closestLivingEntity.field_70161_v));
	}
	
	// A random target, when one was found, overrides any door coordinates. If the random search
	// returns null, moveToY stays -1 unless the near-door branch set it.
	if (targetVec != null) {
	    moveToX = targetVec.field_72450_a;
	    moveToY = targetVec.field_72448_b;
	    moveToZ = targetVec.field_72449_c;
	}
	
	//A y of -1 means no destination has been set on this check.
	if (moveToY == -1) return false;

	// Rejects destinations nearer to the threat than the creature is. For example, a threat 25
	// squared units from the creature and a destination 9 from the threat gives false.
	if (this.closestLivingEntity.func_70092_e(this.moveToX, this.moveToY, this.moveToZ) < this.closestLivingEntity.func_70068_e(this.theEntity)) {
	    return false;
	}
	else {
	    // The task starts only if the navigator can build a path; that path is kept for
	    // func_75249_e.
	    this.entityPathEntity = this.entityPathNavigate.getPathToXYZ(this.moveToX, this.moveToY, this.moveToZ);
	    return this.entityPathEntity != null;
	}
    }

    @Override
    public boolean func_75253_b() {
	// Keeps running while func_75500_f on the navigator is false.
	return !this.entityPathNavigate.func_75500_f();
    }

    @Override
    public void func_75249_e() {
	// Uses the path stored by the func_75250_a run that returned true, starting at farSpeed.
	this.entityPathNavigate.setPath(this.entityPathEntity, this.farSpeed);
    }

    @Override
    public void func_75251_c() {
	// func_75246_d reads closestLivingEntity, so it relies on running only between a successful
	// start and this reset.
	this.closestLivingEntity = null;
    }

    @Override
    public void func_75246_d() {
	// Squared distances below 49 switch to nearSpeed and anything else uses farSpeed; this is
	// re-checked on every update, so the speed follows the threat.
	if (this.theEntity.func_70068_e(this.closestLivingEntity) < 49.0D) {
	    this.theEntity.func_70661_as().func_75489_a(this.nearSpeed);
	}
	else {
	    this.theEntity.func_70661_as().func_75489_a(this.farSpeed);
	}
    }
    
    /**
     * Static accessor that lets the selector class reach the private theEntity.
     */
    static EntityCreature getTheEntity(EntityAIAvoidEntityRevamp avoider) {
        return avoider.theEntity;
    }

    /**
     * Returns null when the village has no doors or when every door's approach holds a threat.
     */
    public VillageDoorInfo findNearestDoorWithoutZombies(int x, int y, int z, Village theVillage) {
	VillageDoorInfo nearestDoor = null;
	int closest = Integer.MAX_VALUE;
	// The list returned by func_75558_f is shuffled in place.
	List villageDoorInfoList = theVillage.func_75558_f();
	//We shuffle here so they will pick a random door, spreading out if there's several with equal weights.
	Collections.shuffle(villageDoorInfoList);
        Iterator iterator = villageDoorInfoList.iterator();
	
        while (iterator.hasNext()) {
            VillageDoorInfo doorInfo = (VillageDoorInfo)iterator.next();
            int weight = 1;
            // The score is func_75474_b(x, y, z) plus func_75468_f(); weight stays 1, so this sum
            // alone decides.
            int squaredDistToDoor = doorInfo.func_75474_b(x, y, z) + (doorInfo.func_75468_f());
            //xyz bb min & maxes.
            int bbminX;
            int bbmaxX;
            int bbminY;
            int bbmaxY;
            int bbminZ;
            int bbmaxZ;
	    
            // On each axis the box spans from the creature to the door, padded by 5. A creature at
            // x 10.7 and a door at x 20 give bbminX 5 and bbmaxX 25.
            if (this.theEntity.field_70165_t < doorInfo.field_75481_a) {
                bbminX = MathHelper.func_76128_c(this.theEntity.field_70165_t)-5;
                bbmaxX = doorInfo.field_75481_a+5;
            } else {
                bbminX = doorInfo.field_75481_a-5;
                bbmaxX = MathHelper.func_76128_c(this.theEntity.field_70165_t)+5;
            }
            if (this.theEntity.field_70163_u < doorInfo.field_75479_b) {
                bbminY = MathHelper.func_76128_c(this.theEntity.field_70163_u)-5;
                bbmaxY = doorInfo.field_75479_b+5;
            } else {
                bbminY = doorInfo.field_75479_b-5;
                bbmaxY = MathHelper.func_76128_c(this.theEntity.field_70163_u)+5;
            }
            if (this.theEntity.field_70161_v < doorInfo.field_75480_c) {
                bbminZ = MathHelper.func_76128_c(this.theEntity.field_70161_v)-5;
                bbmaxZ = doorInfo.field_75480_c+5;
            } else {
                bbminZ = doorInfo.field_75480_c-5;
                bbmaxZ = MathHelper.func_76128_c(this.theEntity.field_70161_v)+5;
            }
	    
            // Skip doors with a threat anywhere between us and the door.
            List list = this.theEntity.field_70170_p.func_82733_a(this.targetEntityClass, AxisAlignedBB.func_72330_a(bbminX, bbminY, bbminZ, bbmaxX, bbmaxY, bbmaxZ), this.allEntitySelector);                 if (!list.isEmpty()) {
		// Any living targetEntityClass entity in the box rules the door out, whether visible or
		// not.
		continue;
	    }
	    // Strict less-than keeps the first of equal scores, which after the shuffle is a random
	    // one.
	    if (squaredDistToDoor * weight < closest) {
		nearestDoor = doorInfo;
		closest = squaredDistToDoor * weight;
	    }
        }
	
	return nearestDoor;
    }
    
}
