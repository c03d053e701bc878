/*
 * Frames are 20 bytes with unset bytes left at zero and the checksum in the last byte. One test
 * compares request frames built by hand with those RequestImplJava makes. The other feeds a
 * live-data frame and one day's record frames to ResponseImplJava and checks the decoded fields.
 * Record data reaches the listener only after the day's end frame.
 */
package com.melderel.zhifei.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melderel.zhifei.entities.RealTimeSportInfo;
import com.melderel.zhifei.entities.WalkInfo;
import com.melderel.zhifei.utils.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The band's frames as RequestImplJava writes them and ResponseImplJava reads them. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /**
     * Values are cast to byte, so 0xEF and 0xFF fit; the rest of the 20 bytes stay 0.
     */
    private static byte[] frame(int... bytes) {
        byte[] frame = new byte[20];
        for (int i = 0; i < bytes.length; i++) frame[i] = (byte) bytes[i];
        return frame;
    }

    @Test
    public void requestsCarryTheirFieldsAndTheEightBitSum() {
        RequestImplJava request = RequestImplJava.getInstance();
        // History of 25-03-07 from record 8, type 1: the sum 0x186 counts 0xEF and keeps its low byte.
        byte[] detail = frame(0x4D, 0x37, 3, 7, 8, 0xEF, 1);
        detail[19] = (byte) 0x86;
        // Month 3 and day 7 sit in bytes 2 and 3 with no year byte, record 8 in byte 4 and type 1
        // in byte 6.
        assertArrayEquals(detail, request.getDataDetail("25-03-07", 8, 1));
        // The account id goes little-endian into bytes 3..6.
        byte[] auth = frame(0x11, 1, 0, 4, 3, 2, 1);
        // 0x11 + 1 + 4 + 3 + 2 + 1 = 0x1C.
        auth[19] = 0x1C;
        assertArrayEquals(auth, request.bingAuth(0x01020304));
    }

    @Test
    public void responsesReadLiveDataAndADayOfRecords() {
        ResponseImplJava response = ResponseImplJava.getInstance();
        RealTimeSportInfo live = response.byteToRealTimeSportInfo(
                frame(0x41, 0, 0x34, 0x12, 0x10, 0x27, 0xE8, 0x03, 0x2C, 0x01, 7, 2, 85));
        // Two-byte fields are little-endian: 0x1234 is 4660 steps, 0x2710 is 10000, 0x03E8 is
        // 1000, 0x012C is 300; byte 10 gives floor 7 and byte 12 heart rate 85.
        assertEquals(4660, live.getStep());
        assertEquals(10000, live.getKal());
        assertEquals(1000, live.getDis());
        assertEquals(300, live.getSportTime());
        assertEquals(7, live.getFloor());
        assertEquals(85, live.getHr());

        List<WalkInfo> walks = new ArrayList<>();
        String[] day = new String[1];
        IResponseJava.OnFinishListener listener = (date, w, runs, hearts, sleeps, tws) -> {
            day[0] = date;
            walks.addAll(w);
        };
        // Slot 10 (01:00), record 4: 500 steps, 20.0 kcal, 350 m, 90 x 2 s; then the day's end frame.
        response.byteToDetailDataBySingle(frame(0x4D, 0x37, 3, 7, 10, 4, 1, 0xF4, 0x01, 0xC8, 0, 0x5E, 0x01, 90), listener);
        // Records are held back until the day's end frame arrives.
        assertTrue(walks.isEmpty());
        // The end frame has slot and record 0 and 0xFF in byte 6.
        response.byteToDetailDataBySingle(frame(0x4D, 0x37, 3, 7, 0, 0, 0xFF), listener);
        assertEquals("25-03-07", day[0]);
        assertEquals(1, walks.size());
        WalkInfo walk = walks.get(0);
        // Slot 10 is 60 minutes past the day's start, 3 600 000 ms.
        assertEquals(CalendarUtil.strToDate("25-03-07").getTime() + 3_600_000L, walk.getTime());
        assertEquals(4, walk.getRecordIndex());
        assertEquals(500, walk.getWalkStep());
        // Calories are kept in tenths: 0x00C8 is 200, that is 20.0 kcal.
        assertEquals(200, walk.getWalkCalorie());
        assertEquals(350, walk.getWalkDis());
        // The stored time is 90 units of 2 s, 180.
        assertEquals(180, walk.getWalkTime());
    }
}
