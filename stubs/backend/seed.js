// Local stand-in for the app's Parse backend: writes the seed data (ProductApp, VersionApp, the sound
// catalogs and sounds) through the REST API with the master key, and the sounds' WAV files (generated
// tones) that server.js serves at /sound/<path>/<filename>. Run by start.sh once the server answers;
// each run replaces the rows of these classes. Class and field names are spelled as the app spells them.
const fs = require('fs');
const path = require('path');

const URL = `http://127.0.0.1:${process.env.PORT || 1337}/parse`;
const DIR = process.env.BACKEND_DIR || '/tmp/jfy-backend';
const HEADERS = {
  'X-Parse-Application-Id': 'jfyaudioeditor',
  'X-Parse-Master-Key': process.env.PARSE_MASTER_KEY || 'jfyaudioeditor-local-master-key',
  'Content-Type': 'application/json',
};

async function rest(method, route, body) {
  const res = await fetch(URL + route, { method, headers: HEADERS, body: body && JSON.stringify(body) });
  const json = await res.json();
  if (!res.ok) throw new Error(`${method} ${route}: ${JSON.stringify(json)}`);
  return json;
}
const create = (className, fields) => rest('POST', `/classes/${className}`, fields);
const pointer = (className, objectId) => ({ __type: 'Pointer', className, objectId });

// 16-bit PCM mono WAV of a sine tone.
function wav(freq, seconds, rate = 22050) {
  const n = Math.round(seconds * rate), b = Buffer.alloc(44 + n * 2);
  b.write('RIFF', 0); b.writeUInt32LE(36 + n * 2, 4); b.write('WAVEfmt ', 8); b.writeUInt32LE(16, 16);
  b.writeUInt16LE(1, 20); b.writeUInt16LE(1, 22); b.writeUInt32LE(rate, 24); b.writeUInt32LE(rate * 2, 28);
  b.writeUInt16LE(2, 32); b.writeUInt16LE(16, 34); b.write('data', 36); b.writeUInt32LE(n * 2, 40);
  for (let i = 0; i < n; i++) b.writeInt16LE(Math.round(8000 * Math.sin((2 * Math.PI * freq * i) / rate)), 44 + i * 2);
  return b;
}

const PRODUCTS = [ // product_identifier as the app's code names them, product_name, product_price, service_time_duration (days)
  ['com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.yearly', 'Pro (1 year)', 68, 365],
  ['com.garnerex.app.android.bravevel.jinfeiyi.iap.pro.lifetime', 'Pro (lifetime)', 198, 36500],
  ['com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.yearly', 'Pro (1 year)', 9.99, 365],
  ['com.glorytimeslimited.app.android.zgzaudioeditor.iap.pro.lifetime', 'Pro (lifetime)', 29.99, 36500],
];
// Catalog trees: [name_gb, name_en, children, number of sounds in this catalog].
const CATALOGS = {
  SoundEffect: [['自然', 'Nature', [['雨声', 'Rain', [], 2], ['鸟鸣', 'Birds', [], 2]]], ['生活', 'Daily life', [['铃声', 'Bells', [], 2]]]],
  SoundTrack: [['轻音乐', 'Light music', [['钢琴', 'Piano', [], 1]], 2], ['节日', 'Festival', [], 2]],
};
let tone = 0;

async function seedCatalogs(kind, nodes, parentId) {
  for (const [i, [gb, en, children, sounds]] of nodes.entries()) {
    const fields = { name_gb: gb, name_en: en, sort_id: i + 1 };
    if (parentId) fields.parent = pointer(`${kind}Catelog`, parentId); // roots have no parent field
    const { objectId } = await create(`${kind}Catelog`, fields);
    for (let k = 1; k <= sounds; k++) {
      const slug = en.toLowerCase().replace(/\W+/g, '_'), folder = `${kind.toLowerCase()}/${slug}`;
      const filename = `${slug}_${k}.wav`, seconds = kind === 'SoundTrack' ? 3 : 1;
      fs.mkdirSync(path.join(DIR, 'sound', folder), { recursive: true });
      fs.writeFileSync(path.join(DIR, 'sound', folder, filename), wav(220 + 110 * (tone++ % 8), seconds));
      await create(kind, {
        catelog: pointer(`${kind}Catelog`, objectId), sort_id: k, name_gb: `${gb} ${k}`, name_en: `${en} ${k}`,
        is_display_gb: 1, is_display_en: 1, filename, original_filename: filename, file_length: seconds,
        image_filename: '', path: folder, copyright: 'Generated tone, free to use', source: 'local stand-in',
      });
    }
    await seedCatalogs(kind, children, objectId);
  }
}

(async () => {
  const have = (await rest('GET', '/schemas')).results.map((s) => s.className);
  for (const c of ['ProductApp', 'VersionApp', 'SoundEffectCatelog', 'SoundTrackCatelog', 'SoundEffect', 'SoundTrack']) {
    if (have.includes(c)) await rest('DELETE', `/purge/${c}`);
  }
  if (!have.includes('SmsCode')) { // the codes are readable with the master key only
    const none = { find: {}, count: {}, get: {}, create: {}, update: {}, delete: {}, addField: {} };
    await rest('POST', '/schemas/SmsCode', { className: 'SmsCode', classLevelPermissions: none,
      fields: { phone_number: { type: 'String' }, code: { type: 'String' }, purpose: { type: 'String' } } });
  }
  for (const [product_identifier, product_name, product_price, service_time_duration] of PRODUCTS) {
    await create('ProductApp', { product_identifier, product_name, product_price, service_time_duration });
  }
  await create('VersionApp', { app_id: 20007, version_code: 1, version_name: '1.0', update_info: 'First release.', download_url: URL.replace('/parse', '/download/jfyaudioeditor.apk'), sort_id: 1 });
  fs.rmSync(path.join(DIR, 'sound'), { recursive: true, force: true });
  for (const kind of Object.keys(CATALOGS)) await seedCatalogs(kind, CATALOGS[kind]);
  console.log('seed data written');
})().catch((e) => { console.error(e); process.exit(1); });
