/*
 * Holds five int tables named for icon groups, filled once by the static initializer when the
 * class is initialized. The class has no instance members, and because it is abstract it cannot be
 * instantiated directly.
 */
package unnamed;

public abstract class ResourceIds {

    /**
     * The final modifiers fix only the array references: any code can still overwrite elements,
     * and every reader of these tables would then see the change.
     */
    public static final int badgeIconIds[];
    public static final int tabIconIds[];
    public static final int buttonIconIds[];
    public static final int menuIconIds[];
    public static final int listIconIds[];
    
    /**
     * Each table lists its values in strictly ascending order without repeats. The same value may
     * appear in several tables; for example, the single badge entry also appears in the list
     * table.
     */
    static 
    {
        // Table sizes are 1 (badge), 14 (tab), 23 (button), 42 (menu) and 52 (list).
        badgeIconIds = (new int[] {
            0x7f020033
        });
        tabIconIds = (new int[] {
            0x7f020000, 0x7f020001, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f020029, 0x7f02002a, 0x7f020036, 
            0x7f020037, 0x7f020038, 0x7f020039, 0x7f02003a, 0x7f02004e, 0x7f020050
        });
        buttonIconIds = (new int[] {
            0x7f020000, 0x7f020001, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a, 0x7f020029, 0x7f02002a, 
            0x7f020032, 0x7f020036, 0x7f020037, 0x7f020038, 0x7f020039, 0x7f02003a, 0x7f02003d, 0x7f02003e, 
            0x7f02003f, 0x7f020040, 0x7f020041, 0x7f020043, 0x7f02004d, 0x7f02004e, 0x7f020050
        });
        menuIconIds = (new int[] {
            0x7f020000, 0x7f020001, 0x7f020003, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a, 0x7f020011, 
            0x7f02001d, 0x7f02001e, 0x7f020026, 0x7f020027, 0x7f020028, 0x7f020029, 0x7f02002a, 0x7f02002c, 
            0x7f02002f, 0x7f020030, 0x7f020031, 0x7f020032, 0x7f020035, 0x7f020036, 0x7f020037, 0x7f020038, 
            0x7f020039, 0x7f02003a, 0x7f02003d, 0x7f02003e, 0x7f02003f, 0x7f020040, 0x7f020041, 0x7f020042, 
            0x7f020043, 0x7f020044, 0x7f020045, 0x7f020046, 0x7f02004a, 0x7f02004b, 0x7f02004d, 0x7f02004e, 
            0x7f020050, 0x7f020053
        });
        listIconIds = (new int[] {
            0x7f020000, 0x7f020001, 0x7f020003, 0x7f020004, 0x7f020005, 0x7f020007, 0x7f020008, 0x7f020009, 
            0x7f02000a, 0x7f02000b, 0x7f020011, 0x7f02001d, 0x7f02001e, 0x7f02001f, 0x7f020020, 0x7f020021, 
            0x7f020022, 0x7f020026, 0x7f020027, 0x7f020028, 0x7f020029, 0x7f02002a, 0x7f02002b, 0x7f02002c, 
            0x7f02002f, 0x7f020030, 0x7f020031, 0x7f020032, 0x7f020033, 0x7f020035, 0x7f020036, 0x7f020037, 
            0x7f020038, 0x7f020039, 0x7f02003a, 0x7f02003c, 0x7f020041, 0x7f020042, 0x7f020043, 0x7f020044, 
            0x7f020045, 0x7f020046, 0x7f020047, 0x7f02004a, 0x7f02004b, 0x7f02004c, 0x7f02004d, 0x7f02004e, 
            0x7f020050, 0x7f020051, 0x7f020052, 0x7f020053
        });
        
    }
}
