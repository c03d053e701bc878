// Part of the lamp stand-in (see LampDevice): what a simulated T7S lamp shows at one moment. The
// field names and numbering are those of the app's lamp state (LampCurrentStateRspModel), so the
// backend stand-in can hand a copy on as JSON and add the account's userId, the lamp's deviceMac
// and its thingName.
package standin.lamp;

import java.util.ArrayList;
import java.util.List;

public class LampState {

    /** One colour of a scene, as the app's LampSceneModel.SceneAttrListBean carries it. */
    public static class SceneColour {
        public int brightnessLevel;
        public int shHue;
        public int shSaturation;

        public SceneColour(int shHue, int shSaturation, int brightnessLevel) {
            this.shHue = shHue;
            this.shSaturation = shSaturation;
            this.brightnessLevel = brightnessLevel;
        }
    }

    /** 1 on, 0 off. */
    public int outletPowerState = 1;
    /** Colour light: brightness 0-100, hue 0-359, saturation 0-100. */
    public int brightnessLevel = 100;
    public int shHue = 0;
    public int shSaturation = 100;
    /** White light: temperature 0 (warm) - 40000 (cold), brightness 0-100. */
    public int colorTemperature = 20000;
    public int brightnessTemp = 100;
    /** 1 colour, 2 white, 3-6 the lamp's own scenes, 7-10 the scenes whose colours the user sets. */
    public int controlType = 2;
    /** 0-100, null until a scene sets it. */
    public Integer sceneSpeed;
    /** The colours of the current scene of types 7-10, empty otherwise. */
    public List<SceneColour> sceneAttrList = new ArrayList<>();

    LampState copy() {
        LampState copy = new LampState();
        copy.outletPowerState = outletPowerState;
        copy.brightnessLevel = brightnessLevel;
        copy.shHue = shHue;
        copy.shSaturation = shSaturation;
        copy.colorTemperature = colorTemperature;
        copy.brightnessTemp = brightnessTemp;
        copy.controlType = controlType;
        copy.sceneSpeed = sceneSpeed;
        copy.sceneAttrList = copyColours(sceneAttrList);
        return copy;
    }

    static List<SceneColour> copyColours(List<SceneColour> colours) {
        List<SceneColour> copy = new ArrayList<>();
        for (SceneColour c : colours) copy.add(new SceneColour(c.shHue, c.shSaturation, c.brightnessLevel));
        return copy;
    }
}
