#!/usr/bin/env python3
"""Build step (generate-sources, from build/prepare.sh): writes the data-binding classes that the
Android build would generate from the layouts, for each binding layout (root tag "layout/<name>_0")
whose classes are not checked in:
  <Name>Binding        from the ids of res/layout/<name>.xml and res/layout-ar/<name>.xml,
  <Name>BindingImpl    binding res/layout/<name>.xml,
  <Name>BindingArImpl  binding res/layout-ar/<name>.xml,
and androidx.databinding.DataBinderMapperImpl, which hands the app's mapper to DataBindingUtil.
A checked-in class is never written over: the layout must match it (ids, view types, slots,
binding_N tags, includes); where it doesn't, the build fails naming the layout.
Usage: databinding.py <res dir> <checked-in databinding dir> <output source dir> <app package>"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                 'TextureView': 'android.view', 'WebView': 'android.webkit'}
FOLDERS = (('layout', 'Impl'), ('layout-ar', 'ArImpl'))


def camel(name, first_upper=False):
    """Field names keep the id's first part as written (BestSeller_chart -> BestSellerChart)."""
    parts = [p for p in name.split('_') if p]
    first = parts[0][0].upper() + parts[0][1:] if first_upper else parts[0]
    return first + ''.join(p[0].upper() + p[1:] for p in parts[1:])


def view_class(tag):
    return tag if '.' in tag else VIEW_PACKAGES.get(tag, 'android.widget') + '.' + tag


def resource_name(ref):
    return ref.split('/', 1)[1] if ref and '/' in ref else None


class Layout:
    """The views of one layout file that a binding can hold."""

    def __init__(self, path):
        self.path = path
        root = ET.parse(path).getroot()
        self.root_tag = root.get(ANDROID + 'tag')
        self.root_type = view_class(root.tag)
        self.ids = {}        # id -> view class
        self.tagged = {}     # N of "binding_N" -> view class
        self.id_tags = {}    # id of a view tagged "binding_N" -> N
        self.includes = []   # (parent element, include element)
        self.parents = {}
        self.id_order = []
        self.root = root
        for parent in root.iter():
            for child in parent:
                self.parents[child] = parent
        for element in root.iter():
            view_id = resource_name(element.get(ANDROID + 'id'))
            tag = element.get(ANDROID + 'tag') or ''
            if element.tag == 'include':
                self.includes.append((self.parents.get(element), element))
                continue
            if element is not root and tag.startswith('binding_'):
                self.tagged[int(tag[len('binding_'):])] = view_class(element.tag)
                if view_id:
                    self.id_tags.setdefault(view_id, int(tag[len('binding_'):]))
            if view_id and element is not root and view_id not in self.ids:
                self.ids[view_id] = view_class(element.tag)
                self.id_order.append(view_id)
            if element is root and view_id:
                self.ids[view_id] = self.root_type
                self.id_order.insert(0, view_id)

    def plain_includes(self, binding_layouts):
        """An include of a layout without bindings is a plain View with the include's id."""
        for parent, include in list(self.includes):
            if resource_name(include.get('layout')) not in binding_layouts:
                self.includes.remove((parent, include))
                view_id = resource_name(include.get(ANDROID + 'id'))
                if view_id:
                    self.ids[view_id] = 'android.view.View'
                    self.id_order.append(view_id)


def java_class(source):
    return re.search(r'public (?:abstract )?class (\w+)', source).group(1) if source else None


def imports_of(source):
    return {m.group(1).rsplit('.', 1)[1]: m.group(1) for m in re.finditer(r'^import ([\w.]+);', source, re.M)}


def qualify(type_name, source):
    if '.' in type_name:
        return type_name
    return imports_of(source).get(type_name) or (
        'com.store.businessboomers.store_app_interface.databinding.' + type_name if type_name.endswith('Binding')
        else view_class(type_name))


def abstract_fields(source):
    """The checked-in abstract class's constructor fields, in order: [(name, type)]."""
    cls = java_class(source)
    params = re.search(r'protected %s\((.*?)\)\s*\{' % cls, source, re.S).group(1)
    fields = []
    for param in [p.split() for p in params.split(',')][3:]:
        fields.append((param[-1], qualify(param[-2], source)))
    return fields


def check_impl(name, folder, layout, impl_source, fields):
    """Problems of a layout against the checked-in Impl that binds it."""
    problems = []
    slot_ids = {int(n): i for i, n in re.findall(r'sViewsWithIds\.put\((?:[\w.]+\.)?R\.id\.(\w+),\s*(\d+)\)', impl_source)}
    slot_types = {}
    super_call = re.search(r'super\(bindingComponent, root, \d+(.*?)\);', impl_source, re.S).group(1)
    for index, arg in enumerate(re.findall(r',\s*(null|\([\w.]+\)\s*bindings\[\d+\])', super_call)):
        m = re.match(r'\(([\w.]+)\)\s*bindings\[(\d+)\]', arg)
        if m:
            slot_types[int(m.group(2))] = qualify(m.group(1), impl_source)
    for type_name, slot in re.findall(r'this\.\w+ = \(([\w.]+)\) bindings\[(\d+)\];', impl_source):
        slot_types[int(slot)] = qualify(type_name, impl_source)
    include_slots = {}
    for parent, layouts, indexes in re.findall(
            r'setIncludes\((\d+),\s*new String\[\]\s*\{([^}]*)\},\s*new int\[\]\s*\{([^}]*)\}', impl_source):
        for included, slot in zip(re.findall(r'"(\w+)"', layouts), re.findall(r'\d+', indexes)):
            include_slots[int(slot)] = (int(parent), included)
    if slot_types.get(0) and slot_types[0] != layout.root_type:
        problems.append('root is %s, the binding casts %s' % (layout.root_type, slot_types[0]))
    for slot, view_id in slot_ids.items():
        if view_id not in layout.ids:
            problems.append('no view with id %s (slot %d)' % (view_id, slot))
        elif slot in slot_types and layout.ids[view_id] != slot_types[slot]:
            problems.append('id %s is %s, the binding casts %s' % (view_id, layout.ids[view_id], slot_types[slot]))
    for slot, type_name in slot_types.items():
        if slot == 0 or slot in slot_ids or slot in include_slots:
            continue
        if layout.tagged.get(slot) != type_name:
            problems.append('no %s tagged binding_%d' % (type_name, slot))
    slot_elements = {0: layout.root}
    for element in layout.root.iter():
        view_id = resource_name(element.get(ANDROID + 'id'))
        tag = element.get(ANDROID + 'tag') or ''
        if tag.startswith('binding_'):
            slot_elements[int(tag[len('binding_'):])] = element
        for slot, slot_id in slot_ids.items():
            if view_id == slot_id and element.tag != 'include':
                slot_elements[slot] = element
    for slot, (parent_slot, included) in include_slots.items():
        parent = slot_elements.get(parent_slot)
        if parent is None or not any(c.tag == 'include' and resource_name(c.get('layout')) == included for c in parent):
            problems.append('no include of %s directly in the view of slot %d' % (included, parent_slot))
    return ['%s/%s.xml: %s' % (folder, name, p) for p in problems]


def assign_slots(layout):
    """Slots for a generated Impl: root 0, binding_N tags N, then ids and includes in order."""
    slots = {}
    used = set(layout.tagged) | {0}
    next_slot = 1
    for view_id in layout.id_order:
        if layout.ids[view_id] == layout.root_type and layout.root.get(ANDROID + 'id', '').endswith('/' + view_id):
            slots[view_id] = 0
            continue
        if view_id in layout.id_tags:
            slots[view_id] = layout.id_tags[view_id]
            continue
        while next_slot in used:
            next_slot += 1
        slots[view_id] = next_slot
        used.add(next_slot)
    include_slots = []
    for parent, include in layout.includes:
        while next_slot in used:
            next_slot += 1
        used.add(next_slot)
        include_slots.append((parent, include, next_slot))
    return slots, include_slots, max(used) + 1


def parent_slot(layout, parent, slots):
    if parent is layout.root:
        return 0
    tag = parent.get(ANDROID + 'tag') or ''
    if tag.startswith('binding_'):
        return int(tag[len('binding_'):])
    view_id = resource_name(parent.get(ANDROID + 'id'))
    if view_id in slots:
        return slots[view_id]
    raise SystemExit('%s: an include needs its parent to be the root, to have an id or a binding_N tag' % layout.path)


def include_field(include):
    view_id = resource_name(include.get(ANDROID + 'id'))
    return camel(view_id) if view_id else None


def write_abstract(package, name, cls, fields, includes):
    lines = ['package %s.databinding;' % package, '',
             'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;', '',
             'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
             'import androidx.databinding.ViewDataBinding;', '',
             'import %s.R;' % package, '',
             '/** Binding of the %s layout, written by build/databinding.py. */' % name,
             'public abstract class %s extends ViewDataBinding {' % cls]
    for field, type_name in fields:
        lines += ['    @Nullable', '    public final %s %s;' % (type_name, field)]
    lines += ['', '    protected %s(Object _bindingComponent, View _root, int _localFieldCount' % cls]
    lines += ['        , %s %s' % (t, f) for f, t in fields]
    lines += ['    ) {', '        super(_bindingComponent, _root, _localFieldCount);']
    lines += ['        this.%s = %s;' % (f, f) for f, _ in fields]
    lines += ['        setContainedBinding(this.%s);' % f for f in includes]
    lines += ['    }', '',
              '    @NonNull',
              '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {' % cls,
              '        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());',
              '    }',
              '    @NonNull',
              '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {' % cls,
              '        return ViewDataBinding.<%s>inflateInternal(inflater, R.layout.%s, root, attachToRoot, component);' % (cls, name),
              '    }',
              '    @NonNull',
              '    public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
              '        return inflate(inflater, null, false);',
              '    }',
              '    public static %s bind(@NonNull View view) {' % cls,
              '        return (%s) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.%s);' % (cls, name),
              '    }', '}', '']
    return '\n'.join(lines)


def write_impl(package, name, cls, base, layout, fields):
    slots, include_slots, count = assign_slots(layout)
    includes = {include_field(inc): (parent, inc, slot) for parent, inc, slot in include_slots if include_field(inc)}
    lines = ['package %s.databinding;' % package, '',
             'import android.view.View;', '',
             'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
             'import androidx.databinding.ViewDataBinding;', '',
             'import %s.R;' % package, '',
             '/** Binds %s, written by build/databinding.py. */' % layout.path.split('res/', 1)[-1],
             'public class %s extends %s {' % (cls, base), '',
             '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
             '    @Nullable', '    private static final android.util.SparseIntArray sViewsWithIds;',
             '    static {']
    by_parent = {}
    for parent, include, slot in include_slots:
        by_parent.setdefault(parent_slot(layout, parent, slots), []).append((resource_name(include.get('layout')), slot))
    if by_parent:
        lines.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % count)
        for parent, entries in sorted(by_parent.items()):
            lines += ['        sIncludes.setIncludes(%d,' % parent,
                      '            new String[] {%s},' % ', '.join('"%s"' % e[0] for e in entries),
                      '            new int[] {%s},' % ', '.join(str(e[1]) for e in entries),
                      '            new int[] {%s});' % ', '.join('R.layout.%s' % e[0] for e in entries)]
    else:
        lines.append('        sIncludes = null;')
    mapped = [(i, s) for i, s in slots.items() if s != 0 and i not in layout.id_tags]
    if mapped:
        lines.append('        sViewsWithIds = new android.util.SparseIntArray();')
        lines += ['        sViewsWithIds.put(R.id.%s, %d);' % (i, s) for i, s in sorted(mapped, key=lambda x: x[1])]
    else:
        lines.append('        sViewsWithIds = null;')
    lines.append('    }')
    field_slots = {camel(i): (s, layout.ids[i]) for i, s in slots.items()}
    untracked = [(n, t) for n, t in sorted(layout.tagged.items()) if n not in layout.id_tags.values()]
    root_field = next((f for f, (s, _) in field_slots.items() if s == 0), None)
    if root_field is None:
        untracked.insert(0, (0, layout.root_type))
    for n, t in untracked:
        lines += ['    @NonNull', '    private final %s mboundView%d;' % (t, n)]
    lines += ['',
              '    public %s(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % cls,
              '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % count,
              '    }',
              '    private %s(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls,
              '        super(bindingComponent, root, %d' % len(includes)]
    for field, type_name in fields:
        if field in includes:
            lines.append('            , (%s) bindings[%d]' % (type_name, includes[field][2]))
        elif field in field_slots:
            lines.append('            , (%s) bindings[%d]' % (field_slots[field][1], field_slots[field][0]))
        else:
            lines.append('            , null')
    lines.append('            );')
    for n, t in untracked:
        lines += ['        this.mboundView%d = (%s) bindings[%d];' % (n, t, n), '        this.mboundView%d.setTag(null);' % n]
    if root_field:
        lines.append('        this.%s.setTag(null);' % root_field)
    lines += ['        this.%s.setTag(null);' % camel(i) for i in layout.id_tags if camel(i) in dict(fields)]
    lines += ['        setRootTag(root);', '        invalidateAll();', '    }', '',
              '    @Override', '    public void invalidateAll() {', '        synchronized(this) {',
              '            mDirtyFlags = 0x%xL;' % (1 << len(includes)), '        }']
    lines += ['        %s.invalidateAll();' % f for f in includes]
    lines += ['        requestRebind();', '    }', '',
              '    @Override', '    public boolean hasPendingBindings() {', '        synchronized(this) {',
              '            if (mDirtyFlags != 0) {', '                return true;', '            }', '        }']
    for f in includes:
        lines += ['        if (%s.hasPendingBindings()) {' % f, '            return true;', '        }']
    lines += ['        return false;', '    }', '']
    if includes:
        lines += ['    @Override', '    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {',
                  '        super.setLifecycleOwner(lifecycleOwner);']
        lines += ['        %s.setLifecycleOwner(lifecycleOwner);' % f for f in includes]
        lines += ['    }', '']
    lines += ['    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable)  {',
              '        return true;', '    }', '',
              '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {']
    if includes:
        lines += ['        synchronized(this) {', '            mDirtyFlags |= 1L << localFieldId;', '        }',
                  '        return fieldId == 0;']
    else:
        lines.append('        return false;')
    lines += ['    }', '',
              '    @Override', '    protected void executeBindings() {', '        synchronized(this) {',
              '            mDirtyFlags = 0;', '        }']
    lines += ['        executeBindingsOn(%s);' % f for f in includes]
    lines += ['    }', '    // dirty flag', '    private long mDirtyFlags = 0xffffffffffffffffL;', '}', '']
    return '\n'.join(lines)


def main(res, checked_in, out, package):
    layouts = {}
    for folder, _ in FOLDERS:
        directory = os.path.join(res, folder)
        for file in sorted(os.listdir(directory)) if os.path.isdir(directory) else []:
            if file.endswith('.xml'):
                layout = Layout(os.path.join(directory, file))
                name = file[:-4]
                if layout.root_tag == '%s/%s_0' % (folder, name):
                    layouts.setdefault(name, {})[folder] = layout
    for variants in layouts.values():
        for layout in variants.values():
            layout.plain_includes(layouts)
    existing = {f[:-5]: open(os.path.join(checked_in, f), encoding='utf-8').read()
                for f in os.listdir(checked_in) if f.endswith('.java')}
    target = os.path.join(out, *package.split('.'), 'databinding')
    os.makedirs(target, exist_ok=True)
    problems = []
    for name, variants in sorted(layouts.items()):
        base = camel(name, True) + 'Binding'
        if base in existing:
            fields = abstract_fields(existing[base])
        else:
            union = {}
            for layout in variants.values():
                for view_id, type_name in layout.ids.items():
                    field = camel(view_id)
                    union[field] = type_name if union.get(field, type_name) == type_name else 'android.view.View'
                for _, include in layout.includes:
                    if include_field(include):
                        union[include_field(include)] = '%s.databinding.%sBinding' % (
                            package, camel(resource_name(include.get('layout')), True))
            fields = sorted(union.items())
            includes = [f for f, t in fields if t.endswith('Binding')]
            with open(os.path.join(target, base + '.java'), 'w', encoding='utf-8') as f:
                f.write(write_abstract(package, name, base, fields, includes))
        for folder, suffix in FOLDERS:
            if folder not in variants:
                continue
            # A layout in one folder only has a plain Impl, whichever folder it is in.
            cls = base + (suffix if len(variants) == 2 else 'Impl')
            if cls in existing:
                problems += check_impl(name, folder, variants[folder], existing[cls], fields)
            else:
                with open(os.path.join(target, cls + '.java'), 'w', encoding='utf-8') as f:
                    f.write(write_impl(package, name, cls, base, variants[folder], fields))
    os.makedirs(os.path.join(out, 'androidx', 'databinding'), exist_ok=True)
    with open(os.path.join(out, 'androidx', 'databinding', 'DataBinderMapperImpl.java'), 'w', encoding='utf-8') as f:
        f.write('package androidx.databinding;\n\n'
                '/** Written by build/databinding.py: the app\'s mapper, as the Android build writes this class. */\n'
                'class DataBinderMapperImpl extends MergedDataBinderMapper {\n'
                '    DataBinderMapperImpl() {\n'
                '        addMapper("%s");\n'
                '    }\n'
                '}\n' % package)
    if problems:
        sys.exit('Layouts that don\'t match their checked-in binding classes:\n  ' + '\n  '.join(problems))


if __name__ == '__main__':
    main(*sys.argv[1:5])
